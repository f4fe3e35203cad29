/*
 * Gives typed access to the three id-bearing views of R.layout.catch_sms_dialog: a cancel button,
 * a permit button and a checkbox. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal and use DataBindingUtil's default component when none is passed.
 * The bind overloads wrap a view already inflated from that layout. The constructor stores the
 * views it receives, in parameter order.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public abstract class CatchSmsDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final CheckBox notShowAnymore;

  @NonNull
  public final Button permit;

  /**
   * A subclass must supply cancel, notShowAnymore and permit in exactly this order.
   */
  protected CatchSmsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, CheckBox notShowAnymore, Button permit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.notShowAnymore = notShowAnymore;
    this.permit = permit;
  }

  @NonNull
  public static CatchSmsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatchSmsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CatchSmsDialogBinding>inflateInternal(inflater, R.layout.catch_sms_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CatchSmsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatchSmsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the dialog's root view gets no parent layout params.
    return ViewDataBinding.<CatchSmsDialogBinding>inflateInternal(inflater, R.layout.catch_sms_dialog, null, false, component);
  }

  public static CatchSmsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatchSmsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a ViewDataBinding for this layout id, hence the cast.
    return (CatchSmsDialogBinding)bind(component, view, R.layout.catch_sms_dialog);
  }
}
