/*
 * Exposes the two views of the add_card_fragment layout, a ProgressToolbar and a WebView, as final
 * fields. It offers the same inflate and bind factories as the other bindings here. Overloads
 * without a component use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overload. That overload passes R.layout.add_card_fragment to ViewDataBinding, which creates the
 * concrete subclass.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;
import com.lorrodex.presentation.custom.ProgressToolbar;

public abstract class AddCardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressToolbar toolbar;

  @NonNull
  public final WebView verificationWebView;

  /**
   * _localFieldCount is 0 from the subclass since nothing is observed. toolbar and
   * verificationWebView come from bindings slots 1 and 2.
   */
  protected AddCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressToolbar toolbar, WebView verificationWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.verificationWebView = verificationWebView;
  }

  @NonNull
  public static AddCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<AddCardFragmentBinding>inflateInternal(inflater, R.layout.add_card_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller decides where the root view goes.
    return ViewDataBinding.<AddCardFragmentBinding>inflateInternal(inflater, R.layout.add_card_fragment, null, false, component);
  }

  public static AddCardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddCardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning a binding for R.layout.add_card_fragment, so the view
    // should be that layout's root.
    return (AddCardFragmentBinding)bind(component, view, R.layout.add_card_fragment);
  }
}
