/*
 * Gives typed access to the six named views of the payment_info_dialog layout and offers static
 * factories that inflate or wrap that layout. The layout has no bindable variables, so the class
 * holds only final view references, which are set through the protected constructor. Each overload
 * without a component passes DataBindingUtil's default component on. The overload that takes a
 * component asks ViewDataBinding.inflateInternal for the concrete binding tied to
 * R.layout.payment_info_dialog.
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

public abstract class PaymentInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView card;

  @NonNull
  public final TextView cardDescription;

  @NonNull
  public final TextView cashDescription;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView priceIcon;

  @NonNull
  public final TextView title;

  /**
   * Hands the component, the root and the observed-field count to ViewDataBinding, then stores the
   * views in the order the subclass gives them.
   */
  protected PaymentInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView card, TextView cardDescription, TextView cashDescription, ImageView close,
      TextView priceIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.cardDescription = cardDescription;
    this.cashDescription = cashDescription;
    this.close = close;
    this.priceIcon = priceIcon;
    this.title = title;
  }

  @NonNull
  public static PaymentInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned tree itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static PaymentInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentInfoDialogBinding>inflateInternal(inflater, R.layout.payment_info_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static PaymentInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<PaymentInfoDialogBinding>inflateInternal(inflater, R.layout.payment_info_dialog, null, false, component);
  }

  public static PaymentInfoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static PaymentInfoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view tree that was already inflated from payment_info_dialog, cast
    // to this type.
    return (PaymentInfoDialogBinding)bind(component, view, R.layout.payment_info_dialog);
  }
}
