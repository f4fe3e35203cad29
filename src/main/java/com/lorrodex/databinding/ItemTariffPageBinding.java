/*
 * Gives typed access to seven views of item_tariff_page: the ImageView ivCar and six TextViews,
 * namely tvCarPrice, tvDescribe, the three tvDescription fields and tvTypeCar. The static inflate
 * methods pass R.layout.item_tariff_page and a binding component to ViewDataBinding, which builds
 * the tree and returns a binding of this type. bind wraps a tree already inflated from that
 * layout. No field holds the root view; it is reached through the binding's getRoot.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public abstract class ItemTariffPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final TextView tvCarPrice;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvDescription3;

  @NonNull
  public final TextView tvTypeCar;

  /**
   * Parameters follow alphabetical field order. Six of them are TextViews, so passing two in
   * swapped positions would compile but put each text into the other's field.
   */
  protected ItemTariffPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCar, TextView tvCarPrice, TextView tvDescribe, TextView tvDescription,
      TextView tvDescription2, TextView tvDescription3, TextView tvTypeCar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCar = ivCar;
    this.tvCarPrice = tvCarPrice;
    this.tvDescribe = tvDescribe;
    this.tvDescription = tvDescription;
    this.tvDescription2 = tvDescription2;
    this.tvDescription3 = tvDescription3;
    this.tvTypeCar = tvTypeCar;
  }

  @NonNull
  public static ItemTariffPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_tariff_page, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemTariffPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and the tree is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemTariffPageBinding>inflateInternal(inflater, R.layout.item_tariff_page, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTariffPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_tariff_page, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemTariffPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to a hierarchy itself.
    return ViewDataBinding.<ItemTariffPageBinding>inflateInternal(inflater, R.layout.item_tariff_page, null, false, component);
  }

  public static ItemTariffPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemTariffPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for view before the cast, so view must come from
    // item_tariff_page.
    return (ItemTariffPageBinding)bind(component, view, R.layout.item_tariff_page);
  }
}
