/*
 * Holds typed references to the nineteen views of the debt_fragment layout, plus the DebtViewModel
 * the layout binds against. Among the views are a Toolbar, a CircularImageView, a Button and
 * several TextViews. A subclass locates the views and passes them in. The view model arrives later
 * through the abstract setVm, which DebtFragmentBindingImpl implements so that storing the model
 * also triggers a rebind. Static inflate and bind overloads create or attach the binding for
 * debt_fragment, filling in DataBindingUtil.getDefaultComponent() where no component is given.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;
import com.lorrodex.presentation.debt.DebtViewModel;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class DebtFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView debtHint;

  @NonNull
  public final TextView debtSum;

  @NonNull
  public final TextView debtTime;

  @NonNull
  public final CircularImageView driverAvatar;

  @NonNull
  public final TextView finishAddress;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView startAddress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFacebookDebt;

  @NonNull
  public final TextView tvSupportDebt;

  @NonNull
  public final TextView tvTelegramDebt;

  @NonNull
  public final TextView tvViberDebt;

  /**
   * Written by the subclass's setVm and read by getVm and by the concrete class's click handler;
   * null until setVm is first called.
   */
  @Bindable
  protected DebtViewModel mVm;

  protected DebtFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currency, TextView debtHint, TextView debtSum, TextView debtTime,
      CircularImageView driverAvatar, TextView finishAddress, TextView model, TextView name,
      TextView number, Button payButton, TextView price, TextView score, ImageView star,
      TextView startAddress, Toolbar toolbar, TextView tvFacebookDebt, TextView tvSupportDebt,
      TextView tvTelegramDebt, TextView tvViberDebt) {
    // The views arrive already located by the subclass and are stored unchecked, so each must be
    // non-null and in this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.currency = currency;
    this.debtHint = debtHint;
    this.debtSum = debtSum;
    this.debtTime = debtTime;
    this.driverAvatar = driverAvatar;
    this.finishAddress = finishAddress;
    this.model = model;
    this.name = name;
    this.number = number;
    this.payButton = payButton;
    this.price = price;
    this.score = score;
    this.star = star;
    this.startAddress = startAddress;
    this.toolbar = toolbar;
    this.tvFacebookDebt = tvFacebookDebt;
    this.tvSupportDebt = tvSupportDebt;
    this.tvTelegramDebt = tvTelegramDebt;
    this.tvViberDebt = tvViberDebt;
  }

  /**
   * DebtFragmentBindingImpl stores vm in mVm, marks it dirty, notifies property listeners and
   * requests a rebind. A null vm is accepted.
   */
  public abstract void setVm(@Nullable DebtViewModel vm);

  @Nullable
  public DebtViewModel getVm() {
    // Returns whatever setVm last stored, or null before the first call.
    return mVm;
  }

  @NonNull
  public static DebtFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DebtFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, so every inflate overload produces the debt_fragment
    // hierarchy.
    return ViewDataBinding.<DebtFragmentBinding>inflateInternal(inflater, R.layout.debt_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DebtFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DebtFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<DebtFragmentBinding>inflateInternal(inflater, R.layout.debt_fragment, null, false, component);
  }

  public static DebtFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DebtFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library builds the binding for debt_fragment, then casts it to
    // this type.
    return (DebtFragmentBinding)bind(component, view, R.layout.debt_fragment);
  }
}
