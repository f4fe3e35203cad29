/*
 * Holds the four typed views of one favorite_address_item row and the static ways to inflate or
 * bind that layout. The inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.favorite_address_item, and the bind overloads reach the library's bind. Overloads that
 * take no component use DataBindingUtil.getDefaultComponent(). FavoriteAddressItemBindingImpl
 * supplies the views and passes the row's root view as container.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public abstract class FavoriteAddressItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView name;

  /**
   * The fields are final, so a binding keeps the views it was built with for its whole life.
   */
  protected FavoriteAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, ConstraintLayout container, ImageView delete, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.container = container;
    this.delete = delete;
    this.name = name;
  }

  @NonNull
  public static FavoriteAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If a parent is passed with attachToRoot false, the row gets layout params from that parent
    // without being added to it.
    return ViewDataBinding.<FavoriteAddressItemBinding>inflateInternal(inflater, R.layout.favorite_address_item, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflater sets no layout params on the row's root.
    return ViewDataBinding.<FavoriteAddressItemBinding>inflateInternal(inflater, R.layout.favorite_address_item, null, false, component);
  }

  public static FavoriteAddressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteAddressItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's lookup result, which is this type only for a view inflated from
    // favorite_address_item.
    return (FavoriteAddressItemBinding)bind(component, view, R.layout.favorite_address_item);
  }
}
