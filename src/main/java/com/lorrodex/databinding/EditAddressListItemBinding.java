/*
 * Base binding for the edit_address_list_item layout that exposes a TextView named label and an
 * ImageView named remove as final fields. The static inflate overloads create a binding by
 * inflating that layout, and bind wraps an existing view. Each overload lacking a component
 * forwards with DataBindingUtil.getDefaultComponent().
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

/**
 * One stop of the route with its remove button.
 */
public abstract class EditAddressListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView remove;

  /**
   * Both views are stored once; a subclass passes label first and remove second.
   */
  protected EditAddressListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label, ImageView remove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.remove = remove;
  }

  @NonNull
  public static EditAddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Give a parent with attachToRoot false to get that parent's layout params while the caller
    // attaches the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditAddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditAddressListItemBinding>inflateInternal(inflater, R.layout.edit_address_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static EditAddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditAddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditAddressListItemBinding>inflateInternal(inflater, R.layout.edit_address_list_item, null, false, component);
  }

  public static EditAddressListItemBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component and this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditAddressListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditAddressListItemBinding)bind(component, view, R.layout.edit_address_list_item);
  }
}
