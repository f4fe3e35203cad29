/*
 * Gives typed access to the five views of one promo_item row: an ImageView named logo and four
 * texts. A concrete subclass passes the views it has found to the protected constructor, which
 * keeps them in public final fields. inflate creates a new row from the layout, and bind wraps a
 * row view that is already inflated. Each overload without a component adds the default one and
 * forwards to a deprecated overload that does the work.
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

@SuppressWarnings("unchecked")
public abstract class PromoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView before;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  /**
   * Views are stored as given, with no null check. _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  protected PromoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView before, TextView date, TextView description, ImageView logo, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.before = before;
    this.date = date;
    this.description = description;
    this.logo = logo;
    this.title = title;
  }

  @NonNull
  public static PromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.lorrodex.R.layout.promo_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row is built from promo_item. With attachToRoot false, the parent only provides layout
    // parameters and the caller must add the view itself.
    return ViewDataBinding.<PromoItemBinding>inflateInternal(inflater, com.lorrodex.R.layout.promo_item, root, attachToRoot, component);
  }

  @NonNull
  public static PromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.lorrodex.R.layout.promo_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned row gets no parent layout parameters.
    return ViewDataBinding.<PromoItemBinding>inflateInternal(inflater, com.lorrodex.R.layout.promo_item, null, false, component);
  }

  public static PromoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PromoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the promo_item layout id mapping to this binding class.
    return (PromoItemBinding)bind(component, view, com.lorrodex.R.layout.promo_item);
  }
}
