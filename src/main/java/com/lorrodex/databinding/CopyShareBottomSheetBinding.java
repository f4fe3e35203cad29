/*
 * Exposes the copy_share_bottom_sheet layout as final fields: its root ConstraintLayout and three
 * TextViews (cancel, copy and share). There are no bindable variables. The static inflate and bind
 * methods pass this layout id to ViewDataBinding, and the subclass CopyShareBottomSheetBindingImpl
 * looks up the views and passes them to the constructor.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public abstract class CopyShareBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView share;

  /**
   * Stores the views it receives and forwards _localFieldCount so that ViewDataBinding sizes its
   * observable-field tracking.
   */
  protected CopyShareBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ConstraintLayout container, TextView copy, TextView share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.container = container;
    this.copy = copy;
    this.share = share;
  }

  /**
   * root may be null here. With a null root and attachToRoot false, the tree is inflated without a
   * parent.
   */
  @NonNull
  public static CopyShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CopyShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CopyShareBottomSheetBinding>inflateInternal(inflater, R.layout.copy_share_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent using the default component, so the caller must attach the returned
   * root.
   */
  @NonNull
  public static CopyShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CopyShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CopyShareBottomSheetBinding>inflateInternal(inflater, R.layout.copy_share_bottom_sheet, null, false, component);
  }

  /**
   * Binds an existing view of this layout through ViewDataBinding.bind and casts the result.
   */
  public static CopyShareBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CopyShareBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (CopyShareBottomSheetBinding)bind(component, view, R.layout.copy_share_bottom_sheet);
  }
}
