/*
 * Holds references to the 37 id-bearing views of the current_trip_details_fragment layout, plus
 * one bindable CurrentTripDetailsViewModel. Instances come from the static inflate or bind
 * methods, which pass the layout id to ViewDataBinding. CurrentTripDetailsFragmentBindingImpl
 * finds each view and supplies it to the constructor in the constructor's parameter order. That
 * order is alphabetical by field name, not the order of the views in the layout. The root view has
 * no field here.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;
import com.lorrodex.presentation.currenttripdetails.CurrentTripDetailsViewModel;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class CurrentTripDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout additionalServicesContainer;

  @NonNull
  public final TextView additionalServicesTitle;

  /**
   * This is a LinearLayout, so any child added to it takes its position from the LinearLayout's
   * order.
   */
  @NonNull
  public final LinearLayout addresses;

  @NonNull
  public final TextView baggage;

  @NonNull
  public final ImageView baggageImage;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final ConstraintLayout carDriverDataContainer;

  @NonNull
  public final TextView carDriverDataTitle;

  @NonNull
  public final TextView carNumber;

  /**
   * This is a CircularImageView from the circularimageview library, not a plain ImageView, so
   * callers use that widget's API. driverPhoto has the same type.
   */
  @NonNull
  public final CircularImageView carPhoto;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ConstraintLayout commentContainer;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final CircularImageView driverPhoto;

  @NonNull
  public final TextView friendsNameNumber;

  @NonNull
  public final ImageView mailIcon;

  @NonNull
  public final TextView mapButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noSmoke;

  @NonNull
  public final ImageView noSmokeImage;

  @NonNull
  public final ConstraintLayout orderContainer;

  @NonNull
  public final ConstraintLayout orderForFriendContainer;

  @NonNull
  public final TextView orderForFriendTitle;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView pets;

  @NonNull
  public final ImageView petsImage;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView rate;

  /**
   * This is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView silentDriver;

  @NonNull
  public final ImageView silentImage;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView time;

  /**
   * This is the androidx.appcompat Toolbar, the type that AppCompatActivity.setSupportActionBar
   * accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Holds the model last passed to setViewModel. It stays null until then, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected CurrentTripDetailsViewModel mViewModel;

  /**
   * Assigns each view to the field of the same name. Because all 37 fields are final and marked
   * non-null, the subclass must pass every one, in this exact parameter order.
   */
  protected CurrentTripDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout additionalServicesContainer,
      TextView additionalServicesTitle, LinearLayout addresses, TextView baggage,
      ImageView baggageImage, ImageView callIcon, ConstraintLayout carDriverDataContainer,
      TextView carDriverDataTitle, TextView carNumber, CircularImageView carPhoto, TextView comment,
      ConstraintLayout commentContainer, TextView commentTitle, TextView description,
      CircularImageView driverPhoto, TextView friendsNameNumber, ImageView mailIcon,
      TextView mapButton, TextView name, TextView noSmoke, ImageView noSmokeImage,
      ConstraintLayout orderContainer, ConstraintLayout orderForFriendContainer,
      TextView orderForFriendTitle, TextView orderTitle, ImageView paymentIcon, TextView pets,
      ImageView petsImage, TextView price, TextView rate, View separator, TextView silentDriver,
      ImageView silentImage, ImageView star, TextView time, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalServicesContainer = additionalServicesContainer;
    this.additionalServicesTitle = additionalServicesTitle;
    this.addresses = addresses;
    this.baggage = baggage;
    this.baggageImage = baggageImage;
    this.callIcon = callIcon;
    this.carDriverDataContainer = carDriverDataContainer;
    this.carDriverDataTitle = carDriverDataTitle;
    this.carNumber = carNumber;
    this.carPhoto = carPhoto;
    this.comment = comment;
    this.commentContainer = commentContainer;
    this.commentTitle = commentTitle;
    this.description = description;
    this.driverPhoto = driverPhoto;
    this.friendsNameNumber = friendsNameNumber;
    this.mailIcon = mailIcon;
    this.mapButton = mapButton;
    this.name = name;
    this.noSmoke = noSmoke;
    this.noSmokeImage = noSmokeImage;
    this.orderContainer = orderContainer;
    this.orderForFriendContainer = orderForFriendContainer;
    this.orderForFriendTitle = orderForFriendTitle;
    this.orderTitle = orderTitle;
    this.paymentIcon = paymentIcon;
    this.pets = pets;
    this.petsImage = petsImage;
    this.price = price;
    this.rate = rate;
    this.separator = separator;
    this.silentDriver = silentDriver;
    this.silentImage = silentImage;
    this.star = star;
    this.time = time;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * The subclass implements this, and its setVariable also routes the matching variable id here.
   */
  public abstract void setViewModel(@Nullable CurrentTripDetailsViewModel viewModel);

  @Nullable
  public CurrentTripDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. Passing a null root with attachToRoot false leaves the
   * tree unattached.
   */
  @NonNull
  public static CurrentTripDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument lets a caller supply its own binding component instead of the default
   * one.
   */
  @NonNull
  @Deprecated
  public static CurrentTripDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CurrentTripDetailsFragmentBinding>inflateInternal(inflater, R.layout.current_trip_details_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root to a container.
   */
  @NonNull
  public static CurrentTripDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrentTripDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CurrentTripDetailsFragmentBinding>inflateInternal(inflater, R.layout.current_trip_details_fragment, null, false, component);
  }

  /**
   * Attaches this binding type to a view already inflated from current_trip_details_fragment.
   */
  public static CurrentTripDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CurrentTripDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks the binding up by layout id, and the result is cast to this
    // class.
    return (CurrentTripDetailsFragmentBinding)bind(component, view, R.layout.current_trip_details_fragment);
  }
}
