/*
 * Gives typed access to the views of the payment_way_fragment layout, including a bonus Group and
 * a discount Switch. It also holds the PaymentWayViewModel bound to the layout as "viewModel". The
 * static inflate and bind factories build a concrete binding for R.layout.payment_way_fragment.
 * The overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one. The subclass supplies the views through the protected constructor and implements
 * setViewModel, which stores the model that getViewModel returns.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrodex.R;
import com.lorrodex.presentation.paymentway.PaymentWayViewModel;

public abstract class PaymentWayFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addCardChevron;

  @NonNull
  public final ImageView addCardImage;

  @NonNull
  public final TextView addCardText;

  @NonNull
  public final TextView bonusHint;

  @NonNull
  public final ImageView bonusImage;

  @NonNull
  public final Group bonusStuff;

  @NonNull
  public final RecyclerView cards;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Switch useDiscountSwitch;

  /**
   * The model last passed to setViewModel, read by getViewModel and at click time by the subclass.
   * It stays null until it is set.
   */
  @Bindable
  protected PaymentWayViewModel mViewModel;

  /**
   * Passes the component, the root and the observed-field count to ViewDataBinding, then stores
   * all nine views. Because these fields are final, the view references cannot change after
   * construction.
   */
  protected PaymentWayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addCardChevron, ImageView addCardImage, TextView addCardText, TextView bonusHint,
      ImageView bonusImage, Group bonusStuff, RecyclerView cards, Toolbar toolbar,
      Switch useDiscountSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCardChevron = addCardChevron;
    this.addCardImage = addCardImage;
    this.addCardText = addCardText;
    this.bonusHint = bonusHint;
    this.bonusImage = bonusImage;
    this.bonusStuff = bonusStuff;
    this.cards = cards;
    this.toolbar = toolbar;
    this.useDiscountSwitch = useDiscountSwitch;
  }

  /**
   * An implementation must store the model in mViewModel and request a rebind.
   */
  public abstract void setViewModel(@Nullable PaymentWayViewModel viewModel);

  @Nullable
  public PaymentWayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaymentWayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, LayoutInflater uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static PaymentWayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentWayFragmentBinding>inflateInternal(inflater, R.layout.payment_way_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentWayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static PaymentWayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a container.
    return ViewDataBinding.<PaymentWayFragmentBinding>inflateInternal(inflater, R.layout.payment_way_fragment, null, false, component);
  }

  public static PaymentWayFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static PaymentWayFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or builds the binding for a tree that was already inflated from payment_way_fragment
    // and narrows it to this type.
    return (PaymentWayFragmentBinding)bind(component, view, R.layout.payment_way_fragment);
  }
}
