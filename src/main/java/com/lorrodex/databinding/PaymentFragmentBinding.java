/*
 * Gives typed access to the views of the payment_fragment layout and holds the PaymentViewModel
 * bound to it as the variable "vm". The static factories either inflate the layout or wrap a view
 * tree that is already inflated. Each inflate overload without a component passes
 * DataBindingUtil's default component to the overload that takes one. That overload asks
 * ViewDataBinding.inflateInternal to build the concrete binding for R.layout.payment_fragment. The
 * subclass fills the view fields through the protected constructor and implements setVm, which
 * stores the model that getVm returns.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrodex.R;
import com.lorrodex.presentation.payment.PaymentViewModel;

public abstract class PaymentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addCardChevron;

  @NonNull
  public final ImageView addCardImage;

  @NonNull
  public final TextView addCardText;

  @NonNull
  public final RecyclerView cards;

  @NonNull
  public final ImageView cashImage;

  @NonNull
  public final TextView cashText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The model last passed to setVm, read back by getVm and at click time by the subclass; it stays
   * null until setVm is called.
   */
  @Bindable
  protected PaymentViewModel mVm;

  /**
   * Passes the binding component, the root and the count of observed fields to ViewDataBinding,
   * then stores each view. The fields are final, so the view set is fixed once construction ends.
   */
  protected PaymentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addCardChevron, ImageView addCardImage, TextView addCardText,
      RecyclerView cards, ImageView cashImage, TextView cashText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCardChevron = addCardChevron;
    this.addCardImage = addCardImage;
    this.addCardText = addCardText;
    this.cards = cards;
    this.cashImage = cashImage;
    this.cashText = cashText;
    this.toolbar = toolbar;
  }

  /**
   * An implementation must store the model in mVm and request a rebind so that pending work is
   * run.
   */
  public abstract void setVm(@Nullable PaymentViewModel vm);

  @Nullable
  public PaymentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, LayoutInflater uses root only for layout parameters and does not
    // add the inflated tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static PaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentFragmentBinding>inflateInternal(inflater, R.layout.payment_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static PaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<PaymentFragmentBinding>inflateInternal(inflater, R.layout.payment_fragment, null, false, component);
  }

  public static PaymentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static PaymentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds or finds the binding for a view tree that was already inflated from payment_fragment,
    // then narrows the returned base type to this class.
    return (PaymentFragmentBinding)bind(component, view, R.layout.payment_fragment);
  }
}
