/*
 * Declares the binding for the inactive-user layout: it holds the four views and the bindable view
 * model. Its static inflate and bind overloads turn a LayoutInflater or an existing view into a
 * binding for fragment_inactive_user. The shorter overloads fill in DataBindingUtil's default
 * component and call the deprecated ones that take it explicitly, which end in
 * ViewDataBinding.inflateInternal or bind. setViewModel is left to the subclass.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;
import com.lorrodex.presentation.inactiveuser.InactiveUserViewModel;

public abstract class InactiveUserFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView inactiveDescriptionLabel;

  @NonNull
  public final TextView inactiveLabel;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView logout;

  /**
   * Written only through the subclass's setViewModel. getViewModel returns it as is and gives null
   * before a model is set.
   */
  @Bindable
  protected InactiveUserViewModel mViewModel;

  protected InactiveUserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inactiveDescriptionLabel, TextView inactiveLabel, ImageView logo, TextView logout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inactiveDescriptionLabel = inactiveDescriptionLabel;
    this.inactiveLabel = inactiveLabel;
    this.logo = logo;
    this.logout = logout;
  }

  public abstract void setViewModel(@Nullable InactiveUserViewModel viewModel);

  @Nullable
  public InactiveUserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InactiveUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InactiveUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InactiveUserFragmentBinding>inflateInternal(inflater, R.layout.fragment_inactive_user, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the overload it calls passes a null root and attachToRoot false, so
   * the caller must place the returned root view itself.
   */
  @NonNull
  public static InactiveUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InactiveUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InactiveUserFragmentBinding>inflateInternal(inflater, R.layout.fragment_inactive_user, null, false, component);
  }

  public static InactiveUserFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever is returned for fragment_inactive_user, so view is expected to be the root of
   * that layout.
   */
  @Deprecated
  public static InactiveUserFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (InactiveUserFragmentBinding)bind(component, view, R.layout.fragment_inactive_user);
  }
}
