/*
 * Declares the binding for the payment bottom sheet layout. Twenty public fields expose its
 * containers, groups, barrier, images and labels, and a bindable MapViewModel named vm feeds the
 * subclass's expressions. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it;
 * the shorter forms supply DataBindingUtil's default component to the deprecated ones. setVm is
 * abstract so the subclass can set its dirty flags and request a rebind when the model changes.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;
import com.lorrodex.presentation.map.MapViewModel;

public abstract class IncludeBottomSheetPaymentBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clContentSheet;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView dataTripRate;

  @NonNull
  public final Group gBonus;

  @NonNull
  public final Group gPaidWaiting;

  @NonNull
  public final Group gTariff;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout order;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView tvBonuses;

  @NonNull
  public final TextView tvDataPaidWaiting;

  @NonNull
  public final TextView tvEstimatedCost;

  @NonNull
  public final TextView tvPaidWaitingInfo;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final View view2;

  /**
   * Holds the model the subclass reads screen state from. It is null until setVm is called, and
   * getVm returns it unchanged.
   */
  @Bindable
  protected MapViewModel mVm;

  /**
   * This parameter order is the contract the subclass constructor must keep. Several parameters
   * share a type, so a swapped argument would compile but bind the wrong view.
   */
  protected IncludeBottomSheetPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ConstraintLayout clContentSheet,
      ConstraintLayout container, TextView dataTripRate, Group gBonus, Group gPaidWaiting,
      Group gTariff, ImageView imageView5, ImageView imageView6, ImageView imageView7,
      LinearLayout order, TextView orderText, TextView textView12, TextView textView14,
      TextView tvBonuses, TextView tvDataPaidWaiting, TextView tvEstimatedCost,
      TextView tvPaidWaitingInfo, TextView tvPayment, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.clContentSheet = clContentSheet;
    this.container = container;
    this.dataTripRate = dataTripRate;
    this.gBonus = gBonus;
    this.gPaidWaiting = gPaidWaiting;
    this.gTariff = gTariff;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.order = order;
    this.orderText = orderText;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.tvBonuses = tvBonuses;
    this.tvDataPaidWaiting = tvDataPaidWaiting;
    this.tvEstimatedCost = tvEstimatedCost;
    this.tvPaidWaitingInfo = tvPaidWaitingInfo;
    this.tvPayment = tvPayment;
    this.view2 = view2;
  }

  public abstract void setVm(@Nullable MapViewModel vm);

  @Nullable
  public MapViewModel getVm() {
    return mVm;
  }

  /**
   * Supplies the default component; this form is not deprecated, unlike the overload it calls.
   */
  @NonNull
  public static IncludeBottomSheetPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBottomSheetPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeBottomSheetPaymentBinding>inflateInternal(inflater, R.layout.include_bottom_sheet_payment, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeBottomSheetPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view into a
   * hierarchy.
   */
  @NonNull
  @Deprecated
  public static IncludeBottomSheetPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeBottomSheetPaymentBinding>inflateInternal(inflater, R.layout.include_bottom_sheet_payment, null, false, component);
  }

  public static IncludeBottomSheetPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view should be the root of an include_bottom_sheet_payment
   * layout.
   */
  @Deprecated
  public static IncludeBottomSheetPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeBottomSheetPaymentBinding)bind(component, view, R.layout.include_bottom_sheet_payment);
  }
}
