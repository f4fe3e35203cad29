/*
 * Holds final references to the views of the order_sheet layout, from the address fields and
 * tariff list to the price controls and the payment-method row, along with the bound MapViewModel.
 * Static inflate and bind methods create or attach a binding for R.layout.order_sheet and return
 * it typed as this class. The concrete subclass locates the views and implements setVm.
 * MapFragmentBinding holds one instance as an included sheet and passes its view model down.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrodex.R;
import com.lorrodex.presentation.map.MapViewModel;

/**
 * Fields are assigned once in the constructor from views the subclass has already located.
 * Assignment follows the order of the constructor parameters, not the layout order.
 */
public abstract class OrderSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addAnotherAddress;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView favoritesFrom;

  @NonNull
  public final ImageView favoritesTo;

  @NonNull
  public final TextView from;

  @NonNull
  public final FrameLayout fromContainer;

  @NonNull
  public final View include;

  @NonNull
  public final ImageView ivMinusPrice;

  @NonNull
  public final ImageView ivPlusPrice;

  @NonNull
  public final ConstraintLayout order;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final ImageView paymentMethodIcon;

  @NonNull
  public final ConstraintLayout peekContainer;

  @NonNull
  public final TextView pickPorch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTariffs;

  @NonNull
  public final TextView to;

  @NonNull
  public final FrameLayout toContainer;

  @NonNull
  public final View view3;

  /**
   * Last value passed to setVm. The parent map binding sets it from its own view model, and the
   * click handling in the subclass reads it at click time.
   */
  @Bindable
  protected MapViewModel mVm;

  /**
   * _localFieldCount reserves observation slots. The subclass passes 1, which holds the
   * screen-state LiveData.
   */
  protected OrderSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addAnotherAddress, ConstraintLayout container, ImageView favoritesFrom,
      ImageView favoritesTo, TextView from, FrameLayout fromContainer, View include,
      ImageView ivMinusPrice, ImageView ivPlusPrice, ConstraintLayout order, TextView orderPrice,
      TextView orderText, TextView paymentMethod, ImageView paymentMethodIcon,
      ConstraintLayout peekContainer, TextView pickPorch, ProgressBar progressBar,
      RecyclerView rvTariffs, TextView to, FrameLayout toContainer, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAnotherAddress = addAnotherAddress;
    this.container = container;
    this.favoritesFrom = favoritesFrom;
    this.favoritesTo = favoritesTo;
    this.from = from;
    this.fromContainer = fromContainer;
    this.include = include;
    this.ivMinusPrice = ivMinusPrice;
    this.ivPlusPrice = ivPlusPrice;
    this.order = order;
    this.orderPrice = orderPrice;
    this.orderText = orderText;
    this.paymentMethod = paymentMethod;
    this.paymentMethodIcon = paymentMethodIcon;
    this.peekContainer = peekContainer;
    this.pickPorch = pickPorch;
    this.progressBar = progressBar;
    this.rvTariffs = rvTariffs;
    this.to = to;
    this.toContainer = toContainer;
    this.view3 = view3;
  }

  /**
   * Implementations store the view model and schedule a rebind. Null is allowed.
   */
  public abstract void setVm(@Nullable MapViewModel vm);

  @Nullable
  public MapViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates order_sheet with the default component. When attachToRoot is true, the sheet is added
   * to root.
   */
  @NonNull
  public static OrderSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All parent-aware inflation ends here, using the given component.
   */
  @NonNull
  @Deprecated
  public static OrderSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderSheetBinding>inflateInternal(inflater, R.layout.order_sheet, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the sheet is returned detached.
   */
  @NonNull
  public static OrderSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderSheetBinding>inflateInternal(inflater, R.layout.order_sheet, null, false, component);
  }

  /**
   * The view must be the root of an order_sheet layout for the cast in the delegated bind to
   * succeed.
   */
  public static OrderSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderSheetBinding)bind(component, view, R.layout.order_sheet);
  }
}
