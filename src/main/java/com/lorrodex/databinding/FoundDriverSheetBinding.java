/*
 * Declares the found_driver_sheet binding: public final fields for its views, a MapViewModel
 * variable held in mVm, and static inflate and bind entry points. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.found_driver_sheet, and each bind overload ends in
 * the library's bind. Calls without a component use DataBindingUtil.getDefaultComponent(). A
 * concrete subclass supplies the views to the protected constructor and implements setVm, while
 * getVm returns mVm directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrodex.presentation.map.MapViewModel;
import com.mikhaellopez.circularimageview.CircularImageView;

import com.lorrodex.R;

/**
 * Sheet shown once a driver is found: driver, car, price and the cancel button.
 */
public abstract class FoundDriverSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView carDescription;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView driverCall;

  @NonNull
  public final ImageView driverCar;

  @NonNull
  public final ImageView driverMessage;

  @NonNull
  public final TextView driverName;

  /**
   * driverPhoto is a CircularImageView from an outside library rather than a platform ImageView,
   * so code that handles it needs that library's type.
   */
  @NonNull
  public final CircularImageView driverPhoto;

  @NonNull
  public final TextView driverRating;

  @NonNull
  public final ImageView hub;

  @NonNull
  public final LinearLayout order;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView priceIcon;

  @NonNull
  public final LinearLayout rating;

  /**
   * trapezoid is typed as a plain View, so callers need a cast to use any widget-specific method.
   */
  @NonNull
  public final View trapezoid;

  @NonNull
  public final TextView tvFoundDriverInfo;

  @Bindable
  protected MapViewModel mVm;

  /**
   * The views arrive already resolved. This parameter order fixes the order in which a subclass
   * must pass them.
   */
  protected FoundDriverSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView carDescription, TextView carNumber, ConstraintLayout container, ImageView driverCall, ImageView driverCar, ImageView driverMessage, TextView driverName, CircularImageView driverPhoto, TextView driverRating, ImageView hub, LinearLayout order, TextView orderText, TextView price, ImageView priceIcon, LinearLayout rating, View trapezoid, TextView tvFoundDriverInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carDescription = carDescription;
    this.carNumber = carNumber;
    this.container = container;
    this.driverCall = driverCall;
    this.driverCar = driverCar;
    this.driverMessage = driverMessage;
    this.driverName = driverName;
    this.driverPhoto = driverPhoto;
    this.driverRating = driverRating;
    this.hub = hub;
    this.order = order;
    this.orderText = orderText;
    this.price = price;
    this.priceIcon = priceIcon;
    this.rating = rating;
    this.trapezoid = trapezoid;
    this.tvFoundDriverInfo = tvFoundDriverInfo;
  }

  /**
   * Abstract, so storing the model and asking for a rebind are left to the concrete binding.
   */
  public abstract void setVm(@Nullable MapViewModel vm);

  @Nullable
  public MapViewModel getVm() {
    // Reads the field without a lock or a copy.
    return mVm;
  }

  @NonNull
  public static FoundDriverSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoundDriverSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params to the inflated sheet.
    return ViewDataBinding.<FoundDriverSheetBinding>inflateInternal(inflater, R.layout.found_driver_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FoundDriverSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoundDriverSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the sheet's root gets no layout params from a container.
    return ViewDataBinding.<FoundDriverSheetBinding>inflateInternal(inflater, R.layout.found_driver_sheet, null, false, component);
  }

  public static FoundDriverSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoundDriverSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from found_driver_sheet.
    return (FoundDriverSheetBinding)bind(component, view, R.layout.found_driver_sheet);
  }
}
