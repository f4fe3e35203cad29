/*
 * Gives typed access to the progress bar and toolbar of the progress_toolbar layout through the
 * Android data binding library. The static inflate overloads build the view tree from that layout,
 * either under a parent or detached, and the bind overloads wrap a view that was already inflated.
 * Every path ends in ViewDataBinding, which creates the concrete binding object for this layout.
 * Overloads that take no component pass the default DataBindingUtil component, so callers normally
 * use those.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public abstract class ProgressToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only subclasses call this. The two views arrive already located in the inflated tree, and the
   * field count tells the base class how many observable fields it tracks.
   */
  protected ProgressToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ProgressToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgressToolbarBinding>inflateInternal(inflater, R.layout.progress_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against a container, and the view
    // comes back detached for the caller to add.
    return ViewDataBinding.<ProgressToolbarBinding>inflateInternal(inflater, R.layout.progress_toolbar, null, false, component);
  }

  public static ProgressToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding class to create for the given view.
    return (ProgressToolbarBinding)bind(component, view, R.layout.progress_toolbar);
  }
}
