/*
 * Holds references to the three views of greeting_page_fragment (a description text, a logo image
 * and a title) and provides the static inflate and bind entry points for that layout. There is no
 * model property or setter; the views are assigned once in the constructor and never change.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public abstract class GreetingPageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  protected GreetingPageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ImageView logo, TextView title) {
    // _localFieldCount is the number of observable slots the base class reserves.
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.logo = logo;
    this.title = title;
  }

  @NonNull
  public static GreetingPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GreetingPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GreetingPageFragmentBinding>inflateInternal(inflater, R.layout.greeting_page_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GreetingPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GreetingPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: the parent is null and attachToRoot is false.
    return ViewDataBinding.<GreetingPageFragmentBinding>inflateInternal(inflater, R.layout.greeting_page_fragment, null, false, component);
  }

  public static GreetingPageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GreetingPageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result to this type.
    return (GreetingPageFragmentBinding)bind(component, view, R.layout.greeting_page_fragment);
  }
}
