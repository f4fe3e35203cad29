/*
 * Offers the inflate and bind entry points for the include_order_sheet layout, with no view fields
 * to read. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * both bind overloads end in ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

/**
 * Part of the refinements sheet behind its view stub; no code reads its views.
 */
public abstract class IncludeOrderSheetBinding extends ViewDataBinding {
  /**
   * No views are taken, since this binding exposes none; the field count is passed on to size the
   * library's tracking of observed objects.
   */
  protected IncludeOrderSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeOrderSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true with a non-null root adds the inflated tree to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeOrderSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeOrderSheetBinding>inflateInternal(inflater, R.layout.include_order_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeOrderSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view's layout_ attributes are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeOrderSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeOrderSheetBinding>inflateInternal(inflater, R.layout.include_order_sheet, null, false, component);
  }

  public static IncludeOrderSheetBinding bind(@NonNull View view) {
    // A view already carrying a binding gets that same object back.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeOrderSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the view against include_order_sheet before this cast, and rejects a view
    // from another layout.
    return (IncludeOrderSheetBinding)bind(component, view, R.layout.include_order_sheet);
  }
}
