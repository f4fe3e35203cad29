/*
 * Gives typed access to the comment field and the save button of the include_comment_for_driver
 * layout, and offers two ways to get it: inflate the layout, or bind to a view already inflated
 * from it. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * both bind overloads end in ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

/**
 * Comment-for-the-driver sheet of the order options: the text and its "done" button.
 */
public abstract class IncludeCommentForDriverBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor, so it names the same view for the binding's whole
   * life.
   */
  @NonNull
  public final TextView btSave;

  @NonNull
  public final EditText etComment;

  /**
   * The subclass passes the views already located and cast; the field count tells the library how
   * many observed objects to track.
   */
  protected IncludeCommentForDriverBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btSave, EditText etComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.etComment = etComment;
  }

  @NonNull
  public static IncludeCommentForDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true also adds the new tree to root; otherwise root only
    // lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCommentForDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeCommentForDriverBinding>inflateInternal(inflater, R.layout.include_comment_for_driver, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCommentForDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root view's layout_ attributes unresolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCommentForDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeCommentForDriverBinding>inflateInternal(inflater, R.layout.include_comment_for_driver, null, false, component);
  }

  public static IncludeCommentForDriverBinding bind(@NonNull View view) {
    // A view that already holds a binding returns that same instance.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCommentForDriverBinding bind(@NonNull View view, @Nullable Object component) {
    // The library matches the view against include_comment_for_driver and rejects a view from
    // another layout, so the cast cannot see a different type.
    return (IncludeCommentForDriverBinding)bind(component, view, R.layout.include_comment_for_driver);
  }
}
