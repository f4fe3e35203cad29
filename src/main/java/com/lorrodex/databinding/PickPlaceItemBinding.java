/*
 * Holds the three views of one pick_place_item row and offers static factories for that layout.
 * Each inflate overload without a component delegates to the overload that takes DataBindingUtil's
 * default component. That overload calls ViewDataBinding.inflateInternal with
 * R.layout.pick_place_item. bind wraps a row view that was already inflated. A subclass must
 * supply container, sub and suggestionName once, through the constructor.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

/**
 * One suggested or recent address.
 */
public abstract class PickPlaceItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView suggestionName;

  /**
   * Views arrive in alphabetical order, container, sub, suggestionName, and are stored once;
   * PickPlaceItemBindingImpl passes the root itself as container.
   */
  protected PickPlaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView sub, TextView suggestionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.sub = sub;
    this.suggestionName = suggestionName;
  }

  @NonNull
  public static PickPlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickPlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, only layout parameters come from root; with
    // true, the row is added to it.
    return ViewDataBinding.<PickPlaceItemBinding>inflateInternal(inflater, R.layout.pick_place_item, root, attachToRoot, component);
  }

  @NonNull
  public static PickPlaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickPlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached row without parent layout parameters.
    return ViewDataBinding.<PickPlaceItemBinding>inflateInternal(inflater, R.layout.pick_place_item, null, false, component);
  }

  public static PickPlaceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickPlaceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.pick_place_item.
    return (PickPlaceItemBinding)bind(component, view, R.layout.pick_place_item);
  }
}
