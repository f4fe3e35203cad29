/*
 * Declares the binding for the reason_item layout, which exposes one radio button. Each inflate
 * overload ends in inflateInternal with R.layout.reason_item, and the forms without a component
 * argument supply the default component. bind wraps a view that was already inflated from that
 * layout.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public abstract class ReasonItemBinding extends ViewDataBinding {
  /**
   * Holds the layout's radio button, which the subclass constructor sets once.
   */
  @NonNull
  public final RadioButton button;

  protected ReasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  @NonNull
  public static ReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument form. With attachToRoot true,
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReasonItemBinding>inflateInternal(inflater, R.layout.reason_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ReasonItemBinding>inflateInternal(inflater, R.layout.reason_item, null, false, component);
  }

  public static ReasonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReasonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of reason_item, and the result is cast to this type.
    return (ReasonItemBinding)bind(component, view, R.layout.reason_item);
  }
}
