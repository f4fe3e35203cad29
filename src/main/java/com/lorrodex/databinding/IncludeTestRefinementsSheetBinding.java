/*
 * Gives typed access to the tab strip, the pager and the order button of the
 * include_test_refinements_sheet layout, and offers two ways to get it: inflate the layout, or
 * bind to a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.lorrodex.R;

/**
 * Refinements sheet: one page per tariff with its options, and the button that closes it.
 */
public abstract class IncludeTestRefinementsSheetBinding extends ViewDataBinding {
  /**
   * The three view fields are final and set only here, so each keeps naming the same view while
   * the binding lives.
   */
  @NonNull
  public final TextView order;

  @NonNull
  public final TabLayout tlClarificationInfo;

  /**
   * Sits beside tlClarificationInfo in the same layout; the binding does not link the two, so any
   * tab-to-page wiring is left to the code that uses the binding.
   */
  @NonNull
  public final ViewPager2 vpClarification;

  /**
   * Views come in already located and cast; the field count goes to the library to size its list
   * of watched objects.
   */
  protected IncludeTestRefinementsSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView order, TabLayout tlClarificationInfo, ViewPager2 vpClarification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.order = order;
    this.tlClarificationInfo = tlClarificationInfo;
    this.vpClarification = vpClarification;
  }

  @NonNull
  public static IncludeTestRefinementsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root the tree is added to root; with false, root only
    // lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTestRefinementsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeTestRefinementsSheetBinding>inflateInternal(inflater, R.layout.include_test_refinements_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTestRefinementsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root view's layout_ attributes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTestRefinementsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeTestRefinementsSheetBinding>inflateInternal(inflater, R.layout.include_test_refinements_sheet, null, false, component);
  }

  public static IncludeTestRefinementsSheetBinding bind(@NonNull View view) {
    // A view that already holds a binding returns that same binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTestRefinementsSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The library matches the view against include_test_refinements_sheet and rejects any other
    // layout, so the cast cannot meet a different binding type.
    return (IncludeTestRefinementsSheetBinding)bind(component, view, R.layout.include_test_refinements_sheet);
  }
}
