/*
 * Gives typed access to the pager and the choose button of the include_choice_car_type layout, and
 * offers two ways to get that access: inflate the layout, or bind to a view already inflated from
 * it. Every inflate overload ends in ViewDataBinding.inflateInternal with this one layout id. Both
 * bind overloads end in ViewDataBinding.bind. The overloads that take no component argument pass
 * DataBindingUtil's default component, so callers rarely need the deprecated ones.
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

import com.lorrodex.R;

/**
 * Tariff description sheet: one page per tariff and the button that picks the page shown.
 */
public abstract class IncludeChoiceCarTypeBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final, so it refers to the same view for the whole life
   * of this binding.
   */
  @NonNull
  public final TextView btChoose;

  @NonNull
  public final ViewPager2 vpCarType;

  /**
   * The subclass finds and casts the views before they reach this constructor; the library uses
   * the field count to size its tracking of observed objects.
   */
  protected IncludeChoiceCarTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btChoose, ViewPager2 vpCarType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btChoose = btChoose;
    this.vpCarType = vpCarType;
  }

  @NonNull
  public static IncludeChoiceCarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true and a non-null
    // root, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeChoiceCarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeChoiceCarTypeBinding>inflateInternal(inflater, R.layout.include_choice_car_type, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeChoiceCarTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout_ attributes on the layout's root view have nothing to
    // resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeChoiceCarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeChoiceCarTypeBinding>inflateInternal(inflater, R.layout.include_choice_car_type, null, false, component);
  }

  public static IncludeChoiceCarTypeBinding bind(@NonNull View view) {
    // Calling this again on the same view returns the binding already stored on it instead of
    // building a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeChoiceCarTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library matches the view against this layout id and rejects a
    // view from any other layout.
    return (IncludeChoiceCarTypeBinding)bind(component, view, R.layout.include_choice_car_type);
  }
}
