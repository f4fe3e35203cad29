/*
 * Exposes five views of the add_address_fragment layout as final fields: an autocomplete address
 * field, two text inputs, a button and a toolbar. It also offers static ways to get an instance.
 * Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one. That overload
 * hands R.layout.add_address_fragment to ViewDataBinding, which builds the concrete subclass. The
 * fields are fixed once the constructor runs.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.lorrodex.R;

public abstract class AddAddressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView favoriteAddress;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputEditText porch;

  @NonNull
  public final Button save;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass passes 0 for _localFieldCount because this layout observes no fields. The view
   * arguments arrive already cast from the mapped bindings array, in the alphabetical order of the
   * field names.
   */
  protected AddAddressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView favoriteAddress, TextInputEditText name, TextInputEditText porch,
      Button save, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteAddress = favoriteAddress;
    this.name = name;
    this.porch = porch;
    this.save = save;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AddAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters. A null root gives neither.
    return ViewDataBinding.<AddAddressFragmentBinding>inflateInternal(inflater, R.layout.add_address_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the returned
    // root view is not attached anywhere.
    return ViewDataBinding.<AddAddressFragmentBinding>inflateInternal(inflater, R.layout.add_address_fragment, null, false, component);
  }

  public static AddAddressFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddAddressFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns a binding for R.layout.add_address_fragment,
    // so the view passed in should be the root of that layout.
    return (AddAddressFragmentBinding)bind(component, view, R.layout.add_address_fragment);
  }
}
