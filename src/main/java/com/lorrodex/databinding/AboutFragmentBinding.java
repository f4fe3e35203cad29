/*
 * Base binding for the about_fragment layout: it holds that layout's TextViews and Toolbar as
 * final fields and the AboutViewModel variable, while AboutFragmentBindingImpl sets the variable
 * and wires the clicks. The static inflate and bind methods hand the layout id to ViewDataBinding,
 * which builds the binding class for that layout. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;
import com.lorrodex.presentation.about.AboutViewModel;

public abstract class AboutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView appInfo;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView version;

  @Bindable
  protected AboutViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already found in the inflated layout.
   */
  protected AboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appInfo, TextView privacyPolicy, Toolbar toolbar, TextView userAgreement,
      TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appInfo = appInfo;
    this.privacyPolicy = privacyPolicy;
    this.toolbar = toolbar;
    this.userAgreement = userAgreement;
    this.version = version;
  }

  public abstract void setViewModel(@Nullable AboutViewModel viewModel);

  /**
   * Returns the view model last set, or null before any is set.
   */
  @Nullable
  public AboutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; root also supplies its layout
    // params when the view is not attached.
    return ViewDataBinding.<AboutFragmentBinding>inflateInternal(inflater, R.layout.about_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is returned unattached.
    return ViewDataBinding.<AboutFragmentBinding>inflateInternal(inflater, R.layout.about_fragment, null, false, component);
  }

  public static AboutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from about_fragment instead of inflating a new one.
    return (AboutFragmentBinding)bind(component, view, R.layout.about_fragment);
  }
}
