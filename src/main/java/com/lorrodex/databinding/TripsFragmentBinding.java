/*
 * Gives typed access to the three views of the trips_fragment layout, a tab layout, a toolbar and
 * a view pager, either by inflating that layout or by binding a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component on to the ones that take
 * it. Those hand R.layout.trips_fragment to ViewDataBinding, which builds the concrete binding.
 * The view fields are set once in the constructor and never change.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorrodex.R;

public abstract class TripsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The three views arrive already found in the inflated hierarchy. The local field count goes up
   * to ViewDataBinding unchanged.
   */
  protected TripsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TripsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TripsFragmentBinding>inflateInternal(inflater, R.layout.trips_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TripsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is attached nowhere and gets no
    // layout params from a parent.
    return ViewDataBinding.<TripsFragmentBinding>inflateInternal(inflater, R.layout.trips_fragment, null, false, component);
  }

  public static TripsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from trips_fragment, so that the mapper returns this
    // layout's binding.
    return (TripsFragmentBinding)bind(component, view, R.layout.trips_fragment);
  }
}
