/*
 * Offers the inflate and bind entry points for the include_refinements_sheet layout, without any
 * view fields. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and both bind overloads end in ViewDataBinding.bind. The overloads without a component argument
 * pass DataBindingUtil's default component.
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
 * Refinements sheet behind the map screen's view stub: car type, porters, comment; no code reads its views.
 */
public abstract class IncludeRefinementsSheetBinding extends ViewDataBinding {
  /**
   * Takes no views because none are exposed; the field count sizes the library's tracking of
   * observed objects.
   */
  protected IncludeRefinementsSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeRefinementsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true also receives the inflated tree as a child; otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRefinementsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeRefinementsSheetBinding>inflateInternal(inflater, R.layout.include_refinements_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeRefinementsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes of the layout's root view have no effect.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRefinementsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeRefinementsSheetBinding>inflateInternal(inflater, R.layout.include_refinements_sheet, null, false, component);
  }

  public static IncludeRefinementsSheetBinding bind(@NonNull View view) {
    // Returns the binding already stored on the view if there is one, rather than mapping again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeRefinementsSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the view against include_refinements_sheet before this cast, and rejects
    // a view from any other layout.
    return (IncludeRefinementsSheetBinding)bind(component, view, R.layout.include_refinements_sheet);
  }
}
