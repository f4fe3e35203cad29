/*
 * Declares the binding for recent_place_item, which exposes its LinearLayout root as container and
 * a TextView as suggestionName. The inflate overloads pass R.layout.recent_place_item to
 * inflateInternal, with either the default component or an explicit one. bind wraps a view that
 * was already inflated from that layout.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public abstract class RecentPlaceItemBinding extends ViewDataBinding {
  /**
   * The implementing constructor fills this from slot 0, so it is the inflated root view itself
   * and not a child.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Filled from slot 1, which the implementation finds through R.id.suggestion_name.
   */
  @NonNull
  public final TextView suggestionName;

  protected RecentPlaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView suggestionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.suggestionName = suggestionName;
  }

  @NonNull
  public static RecentPlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the parent only supplies layout
    // parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentPlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecentPlaceItemBinding>inflateInternal(inflater, R.layout.recent_place_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecentPlaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentPlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the root to a container, and its layout
    // parameters come from that container.
    return ViewDataBinding.<RecentPlaceItemBinding>inflateInternal(inflater, R.layout.recent_place_item, null, false, component);
  }

  public static RecentPlaceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentPlaceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for the view to this type. The view must come from recent_place_item.
    return (RecentPlaceItemBinding)bind(component, view, R.layout.recent_place_item);
  }
}
