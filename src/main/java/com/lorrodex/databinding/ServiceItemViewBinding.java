/*
 * Binding entry point for the service_item_view layout, exposing its image and text views as final
 * public fields. Callers fill those views in directly, since the layout declares no variables.
 * Inflate overloads create a fresh tree from that layout, under a parent or detached, and bind
 * overloads wrap a view that already exists. Every path ends in ViewDataBinding, which
 * instantiates the concrete subclass.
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

/**
 * One chosen additional service: icon and label.
 */
public abstract class ServiceItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final TextView serviceLabel;

  /**
   * The subclass supplies the field count, and the views arrive already located in the tree.
   */
  protected ServiceItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView serviceIcon, TextView serviceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceIcon = serviceIcon;
    this.serviceLabel = serviceLabel;
  }

  /**
   * Passing a parent with attachToRoot false sizes the view's layout params for that parent
   * without adding it, leaving the caller to attach it.
   */
  @NonNull
  public static ServiceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceItemViewBinding>inflateInternal(inflater, R.layout.service_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached and its layout params are not fitted to
    // any container.
    return ViewDataBinding.<ServiceItemViewBinding>inflateInternal(inflater, R.layout.service_item_view, null, false, component);
  }

  /**
   * For a view that was inflated elsewhere from service_item_view, for example by a plain
   * LayoutInflater call.
   */
  public static ServiceItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ServiceItemViewBinding)bind(component, view, R.layout.service_item_view);
  }
}
