/*
 * Base binding for the driver_profile_comment_item layout, exposing three TextViews and a
 * RatingBar as final fields that the constructor sets once. Callers get an instance either by
 * inflating the layout or by binding an already inflated view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants that take one.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

/**
 * One comment about the driver: author, date, rating and text.
 */
public abstract class DriverProfileCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView date;

  @NonNull
  public final RatingBar rating;

  /**
   * Views arrive in alphabetical field order (author, comment, date, rating), and the subclass
   * must follow that order when it casts the slots.
   */
  protected DriverProfileCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView author, TextView comment, TextView date, RatingBar rating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.comment = comment;
    this.date = date;
    this.rating = rating;
  }

  @NonNull
  public static DriverProfileCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand for the four-argument form with the default component. If root is null, the
    // inflater has nothing to attach to and attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriverProfileCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DriverProfileCommentItemBinding>inflateInternal(inflater, R.layout.driver_profile_comment_item, root, attachToRoot, component);
  }

  @NonNull
  public static DriverProfileCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriverProfileCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DriverProfileCommentItemBinding>inflateInternal(inflater, R.layout.driver_profile_comment_item, null, false, component);
  }

  public static DriverProfileCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DriverProfileCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view using this layout id and casts the result to this type.
    return (DriverProfileCommentItemBinding)bind(component, view, R.layout.driver_profile_comment_item);
  }
}
