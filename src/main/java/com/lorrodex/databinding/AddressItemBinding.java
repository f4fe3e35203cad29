/*
 * Exposes three views of the address_item layout as final fields: a delete image and two text
 * views for the favorite address and the name. It offers the usual inflate and bind factories. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads. Those pass R.layout.address_item to ViewDataBinding to build the instance.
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

public abstract class AddressItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView favoriteAddress;

  @NonNull
  public final TextView name;

  /**
   * Views arrive in alphabetical field order, delete first. The subclass supplies the field count
   * and the already cast views.
   */
  protected AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView delete, TextView favoriteAddress, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.favoriteAddress = favoriteAddress;
    this.name = name;
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the item view to root; false uses root only for layout parameters.
    return ViewDataBinding.<AddressItemBinding>inflateInternal(inflater, R.layout.address_item, root, attachToRoot, component);
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned item view is detached and gets no parent-derived
    // layout parameters.
    return ViewDataBinding.<AddressItemBinding>inflateInternal(inflater, R.layout.address_item, null, false, component);
  }

  public static AddressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of R.layout.address_item.
    return (AddressItemBinding)bind(component, view, R.layout.address_item);
  }
}
