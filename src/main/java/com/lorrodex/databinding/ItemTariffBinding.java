/*
 * Gives typed access to the five views of item_tariff: the CardView clContainer, two ImageViews
 * (ivNext and ivTariff) and two TextViews (tvPrice and tvTariff). The static inflate methods pass
 * R.layout.item_tariff and a binding component to ViewDataBinding, and bind wraps a tree already
 * inflated from that layout. Every field is final and set once in the constructor, so the caller
 * fills text, images and click handling through these references.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public abstract class ItemTariffBinding extends ViewDataBinding {
  @NonNull
  public final CardView clContainer;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivTariff;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTariff;

  /**
   * Parameters follow alphabetical field order. ivNext and ivTariff share a type, so swapping them
   * would still compile.
   */
  protected ItemTariffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView clContainer, ImageView ivNext, ImageView ivTariff, TextView tvPrice,
      TextView tvTariff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.ivNext = ivNext;
    this.ivTariff = ivTariff;
    this.tvPrice = tvPrice;
    this.tvTariff = tvTariff;
  }

  @NonNull
  public static ItemTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_tariff, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and the tree is attached only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemTariffBinding>inflateInternal(inflater, R.layout.item_tariff, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTariffBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_tariff, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<ItemTariffBinding>inflateInternal(inflater, R.layout.item_tariff, null, false, component);
  }

  public static ItemTariffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemTariffBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for view before the cast, so view must come from
    // item_tariff.
    return (ItemTariffBinding)bind(component, view, R.layout.item_tariff);
  }
}
