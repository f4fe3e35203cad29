/*
 * Typed holder for the finished-trip details screen: it exposes the views of
 * R.layout.finished_trip_details_fragment as final fields and keeps the screen's
 * FinishedTripDetailsViewModel in the bindable mVm property. The static inflate methods build the
 * view tree and return its binding, while bind wraps a tree that is already inflated. Both paths
 * go through ViewDataBinding, which constructs the concrete subclass for this layout. setVm is
 * abstract, so the subclass decides how a new model is stored and when the views are refreshed
 * from it.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorrodex.R;
import com.lorrodex.presentation.finishedtripdetails.FinishedTripDetailsViewModel;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class FinishedTripDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutTripTitle;

  @NonNull
  public final Barrier additionalInfoBarrier;

  @NonNull
  public final TextView additionalInfoTitle;

  @NonNull
  public final TextView additionalServices;

  @NonNull
  public final LinearLayout addresses;

  @NonNull
  public final ImageView baggageImage;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView comment;

  /**
   * Shown or hidden by the subclass from the driver's isRated flag, and GONE when that flag is
   * false or any link in vm.tripData.value.driver is null.
   */
  @NonNull
  public final TextView commentAboutDriver;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final TextView dataTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView distanceTitle;

  @NonNull
  public final CircularImageView driverPhoto;

  @NonNull
  public final MapView map;

  /**
   * Receives the driver's name in each binding pass, so text set here by hand can be overwritten
   * by the next pass.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView noSmokeImage;

  @NonNull
  public final TextView number;

  /**
   * Receives the car number from vm.tripData.value.car in the same pass as name.
   */
  @NonNull
  public final TextView orderFor;

  @NonNull
  public final TextView orderForTitle;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView paymentSum;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final ImageView petsImage;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rateButton;

  @NonNull
  public final AppCompatRatingBar rating;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final ImageView silentImage;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tripPrice;

  @NonNull
  public final TextView tripPriceTitle;

  @NonNull
  public final TextView tvService;

  /**
   * Backing field for the vm binding variable. The subclass's setVm writes it and getVm returns it
   * as is, so it stays null until a model is set.
   */
  @Bindable
  protected FinishedTripDetailsViewModel mVm;

  /**
   * Takes every view already cast to its type, in field order; the subclass passes them by
   * position from its mapped view array, so adding or reordering a parameter must be matched
   * there. _localFieldCount tells ViewDataBinding how many observable slots to reserve for data
   * this binding watches.
   */
  protected FinishedTripDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView aboutTripTitle, Barrier additionalInfoBarrier,
      TextView additionalInfoTitle, TextView additionalServices, LinearLayout addresses,
      ImageView baggageImage, Barrier barrier2, CollapsingToolbarLayout collapsingToolbar,
      TextView comment, TextView commentAboutDriver, TextView commentTitle, TextView dataTitle,
      TextView description, TextView discount, TextView discountTitle, TextView distance,
      TextView distanceTitle, CircularImageView driverPhoto, MapView map, TextView name,
      ImageView noSmokeImage, TextView number, TextView orderFor, TextView orderForTitle,
      ImageView paymentIcon, TextView paymentSum, TextView paymentTitle, ImageView petsImage,
      TextView rate, TextView rateButton, AppCompatRatingBar rating, View separator1,
      View separator2, View separator3, View separator4, ImageView silentImage, ImageView star,
      TextView time, TextView timeTitle, Toolbar toolbar, TextView tripPrice,
      TextView tripPriceTitle, TextView tvService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTripTitle = aboutTripTitle;
    this.additionalInfoBarrier = additionalInfoBarrier;
    this.additionalInfoTitle = additionalInfoTitle;
    this.additionalServices = additionalServices;
    this.addresses = addresses;
    this.baggageImage = baggageImage;
    this.barrier2 = barrier2;
    this.collapsingToolbar = collapsingToolbar;
    this.comment = comment;
    this.commentAboutDriver = commentAboutDriver;
    this.commentTitle = commentTitle;
    this.dataTitle = dataTitle;
    this.description = description;
    this.discount = discount;
    this.discountTitle = discountTitle;
    this.distance = distance;
    this.distanceTitle = distanceTitle;
    this.driverPhoto = driverPhoto;
    this.map = map;
    this.name = name;
    this.noSmokeImage = noSmokeImage;
    this.number = number;
    this.orderFor = orderFor;
    this.orderForTitle = orderForTitle;
    this.paymentIcon = paymentIcon;
    this.paymentSum = paymentSum;
    this.paymentTitle = paymentTitle;
    this.petsImage = petsImage;
    this.rate = rate;
    this.rateButton = rateButton;
    this.rating = rating;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.silentImage = silentImage;
    this.star = star;
    this.time = time;
    this.timeTitle = timeTitle;
    this.toolbar = toolbar;
    this.tripPrice = tripPrice;
    this.tripPriceTitle = tripPriceTitle;
    this.tvService = tvService;
  }

  /**
   * The subclass stores the model and requests a rebind; with null, the views are rebound with no
   * driver name or car number and the driver comment hidden.
   */
  public abstract void setVm(@Nullable FinishedTripDetailsViewModel vm);

  @Nullable
  public FinishedTripDetailsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FinishedTripDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinishedTripDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and maps it to this binding; as with LayoutInflater, root supplies
    // layout parameters and the new tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<FinishedTripDetailsFragmentBinding>inflateInternal(inflater, R.layout.finished_trip_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FinishedTripDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view has no container layout parameters
    // until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinishedTripDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FinishedTripDetailsFragmentBinding>inflateInternal(inflater, R.layout.finished_trip_details_fragment, null, false, component);
  }

  public static FinishedTripDetailsFragmentBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from finished_trip_details_fragment instead of inflating
    // a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinishedTripDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind looks the binding up by layout id and returns the base ViewDataBinding
    // type, hence the cast.
    return (FinishedTripDetailsFragmentBinding)bind(component, view, R.layout.finished_trip_details_fragment);
  }
}
