/*
 * Binding base for the dialog_comment_for_driver layout with no view fields, so only the layout id
 * and the inflation helpers matter. Each inflate and bind overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(). Those twins call
 * ViewDataBinding.inflateInternal or bind with the same layout id.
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
 * Dialog for the comment to the driver; its code reads no views.
 */
public abstract class DialogCommentForDriverBinding extends ViewDataBinding {
  /**
   * The local field count is handed straight to ViewDataBinding; the concrete subclass in this
   * package passes 0.
   */
  protected DialogCommentForDriverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogCommentForDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommentForDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommentForDriverBinding>inflateInternal(inflater, R.layout.dialog_comment_for_driver, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommentForDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommentForDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view comes back unattached and
    // without layout params from a parent.
    return ViewDataBinding.<DialogCommentForDriverBinding>inflateInternal(inflater, R.layout.dialog_comment_for_driver, null, false, component);
  }

  public static DialogCommentForDriverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommentForDriverBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view using this layout id and casts the result to this type.
    return (DialogCommentForDriverBinding)bind(component, view, R.layout.dialog_comment_for_driver);
  }
}
