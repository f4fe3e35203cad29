/*
 * Holds the typed views of favorite_addresses_fragment, a FavoriteAddressesViewModel slot, and the
 * static ways to inflate or bind the layout. The view model is the layout's variable. Callers set
 * it through setViewModel, which FavoriteAddressesFragmentBindingImpl implements by storing it in
 * mViewModel and requesting a rebind, and read it back with getViewModel. The inflate and bind
 * overloads end in the library's inflateInternal and bind with
 * R.layout.favorite_addresses_fragment; the overloads without a component use the default one.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorrodex.R;
import com.lorrodex.presentation.favoriteaddresses.FavoriteAddressesViewModel;

public abstract class FavoriteAddressesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView addressesContainer;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final FloatingActionButton floatingAdd;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected FavoriteAddressesViewModel mViewModel;

  protected FavoriteAddressesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView addressesContainer, LinearLayout emptyContainer,
      FloatingActionButton floatingAdd, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressesContainer = addressesContainer;
    this.emptyContainer = emptyContainer;
    this.floatingAdd = floatingAdd;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the subclass can mark the change and request a rebind along with storing the
   * model.
   */
  public abstract void setViewModel(@Nullable FavoriteAddressesViewModel viewModel);

  @Nullable
  public FavoriteAddressesViewModel getViewModel() {
    // Returns the stored model as it is: null until setViewModel is called, or after setViewModel
    // is given null.
    return mViewModel;
  }

  @NonNull
  public static FavoriteAddressesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteAddressesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params to the inflated view.
    return ViewDataBinding.<FavoriteAddressesFragmentBinding>inflateInternal(inflater, R.layout.favorite_addresses_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteAddressesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteAddressesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FavoriteAddressesFragmentBinding>inflateInternal(inflater, R.layout.favorite_addresses_fragment, null, false, component);
  }

  public static FavoriteAddressesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteAddressesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from favorite_addresses_fragment.
    return (FavoriteAddressesFragmentBinding)bind(component, view, R.layout.favorite_addresses_fragment);
  }
}
