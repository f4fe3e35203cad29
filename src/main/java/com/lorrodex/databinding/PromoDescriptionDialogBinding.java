/*
 * Typed entry point for the promo_description_dialog layout, holding its close icon and
 * go-to-promo text view plus a PaymentWayViewModel variable. Inflate overloads create the view
 * tree, with or without a parent, and bind overloads wrap an existing view. Each path goes through
 * ViewDataBinding, which picks the concrete class. The view model is stored here so getVm works at
 * this level, while setVm is abstract so the concrete binding can mark its own dirty state and
 * schedule a rebind.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;
import com.lorrodex.presentation.paymentway.PaymentWayViewModel;

public abstract class PromoDescriptionDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView goToPromo;

  /**
   * Marked bindable so observers registered on this binding are told when the view model is
   * replaced. The concrete setVm raises that notice.
   */
  @Bindable
  protected PaymentWayViewModel mVm;

  protected PromoDescriptionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView goToPromo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.goToPromo = goToPromo;
  }

  /**
   * The concrete binding stores the value in mVm, records the change in its dirty flags and then
   * schedules a rebind.
   */
  public abstract void setVm(@Nullable PaymentWayViewModel vm);

  @Nullable
  public PaymentWayViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PromoDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromoDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PromoDescriptionDialogBinding>inflateInternal(inflater, R.layout.promo_description_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PromoDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromoDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view comes back detached, and its layout params are not fitted to any
    // container.
    return ViewDataBinding.<PromoDescriptionDialogBinding>inflateInternal(inflater, R.layout.promo_description_dialog, null, false, component);
  }

  public static PromoDescriptionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromoDescriptionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (PromoDescriptionDialogBinding)bind(component, view, R.layout.promo_description_dialog);
  }
}
