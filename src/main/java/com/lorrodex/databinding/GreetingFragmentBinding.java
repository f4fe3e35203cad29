/*
 * Declares the view references and the view-model property for the greeting_fragment layout, plus
 * the static entry points that build a binding for it. The inflate overloads inflate the layout
 * themselves, while bind wraps a view that already holds it. The overloads without a component use
 * DataBindingUtil's default one. The subclass supplies setViewModel, which stores the model in
 * mViewModel and schedules a rebind.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorrodex.R;
import com.lorrodex.presentation.greeting.GreetingViewModel;

public abstract class GreetingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView greetingSkip;

  @NonNull
  public final TabLayout greetingTabs;

  @NonNull
  public final ViewPager greetingViewPager;

  /**
   * Set through setViewModel and read back by getViewModel; it stays null until a model is set.
   */
  @Bindable
  protected GreetingViewModel mViewModel;

  protected GreetingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView greetingSkip, TabLayout greetingTabs, ViewPager greetingViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.greetingSkip = greetingSkip;
    this.greetingTabs = greetingTabs;
    this.greetingViewPager = greetingViewPager;
  }

  public abstract void setViewModel(@Nullable GreetingViewModel viewModel);

  @Nullable
  public GreetingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GreetingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GreetingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GreetingFragmentBinding>inflateInternal(inflater, R.layout.greeting_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GreetingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GreetingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GreetingFragmentBinding>inflateInternal(inflater, R.layout.greeting_fragment, null, false, component);
  }

  public static GreetingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GreetingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class bind result; the view is expected to be the root of a greeting_fragment
    // layout.
    return (GreetingFragmentBinding)bind(component, view, R.layout.greeting_fragment);
  }
}
