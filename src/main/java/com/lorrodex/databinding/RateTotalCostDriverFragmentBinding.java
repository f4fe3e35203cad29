/*
 * Gives typed access to the views of the rate_total_cost_driver_fragment layout and holds the
 * RateTotalCostDriverViewModel that the layout reads. Besides texts, images, a rating bar, a
 * comment field and a toolbar, it exposes ConstraintLayout helpers (a Barrier and three Group
 * views) and two LinearLayout containers. The protected constructor only stores the views that a
 * concrete subclass passes in. The model is supplied through the abstract setVm and read back with
 * getVm. The inflate overloads build a new tree and bind wraps an existing one, with the shorter
 * overloads adding the default component and delegating to the deprecated ones.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.lorrodex.presentation.ratetotalcostdriver.RateTotalCostDriverViewModel;
import com.mikhaellopez.circularimageview.CircularImageView;

@SuppressWarnings("unchecked")
public abstract class RateTotalCostDriverFragmentBinding extends ViewDataBinding {
  /**
   * A Barrier takes its position from the furthest edge among the views it references, so views
   * constrained to it shift as those views grow. The Barrier itself draws nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final TextView dataTripRate;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final CircularImageView driverPhoto;

  /**
   * The chosen value is read back as a float through getRating().
   */
  @NonNull
  public final AppCompatRatingBar driverRating;

  @NonNull
  public final TextView finishAddress;

  @NonNull
  public final ImageView finishImage;

  /**
   * A Group is not drawn itself. Setting its visibility applies that visibility to every view it
   * references, so one call shows or hides all of its members.
   */
  @NonNull
  public final Group gBonus;

  /**
   * Like gBonus, this Group shows or hides its referenced views together.
   */
  @NonNull
  public final Group gPaidWaiting;

  /**
   * A third Group; its visibility likewise carries over to each view it references.
   */
  @NonNull
  public final Group gTariff;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final ImageView paymentMethodIcon;

  /**
   * Typed as a LinearLayout, unlike the TextView rateButton in RateDriverFragmentBinding, so code
   * shared by both screens has to treat it as a plain View.
   */
  @NonNull
  public final LinearLayout rateButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView startAddress;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBonuses;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvDataPaidWaiting;

  @NonNull
  public final TextView tvEstimatedCost;

  @NonNull
  public final TextView tvPaidWaitingInfo;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPoint;

  @Bindable
  protected RateTotalCostDriverViewModel mVm;

  /**
   * The thirty-two views arrive in alphabetical order of their field names, not in layout order. A
   * subclass that passed two views of the same type in swapped positions would bind the wrong
   * fields without any cast failing.
   */
  protected RateTotalCostDriverFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, TextInputEditText comment, TextView dataTripRate,
      TextView driverName, CircularImageView driverPhoto, AppCompatRatingBar driverRating,
      TextView finishAddress, ImageView finishImage, Group gBonus, Group gPaidWaiting, Group gTariff,
      ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8,
      LinearLayout llPayment, TextView orderText, ImageView paymentMethodIcon,
      LinearLayout rateButton, NestedScrollView scrollView, TextView startAddress,
      ImageView startImage, TextView textView12, TextView textView14, Toolbar toolbar,
      TextView tvBonuses, TextView tvCard, TextView tvDataPaidWaiting, TextView tvEstimatedCost,
      TextView tvPaidWaitingInfo, TextView tvPayment, TextView tvPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.comment = comment;
    this.dataTripRate = dataTripRate;
    this.driverName = driverName;
    this.driverPhoto = driverPhoto;
    this.driverRating = driverRating;
    this.finishAddress = finishAddress;
    this.finishImage = finishImage;
    this.gBonus = gBonus;
    this.gPaidWaiting = gPaidWaiting;
    this.gTariff = gTariff;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.llPayment = llPayment;
    this.orderText = orderText;
    this.paymentMethodIcon = paymentMethodIcon;
    this.rateButton = rateButton;
    this.scrollView = scrollView;
    this.startAddress = startAddress;
    this.startImage = startImage;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.toolbar = toolbar;
    this.tvBonuses = tvBonuses;
    this.tvCard = tvCard;
    this.tvDataPaidWaiting = tvDataPaidWaiting;
    this.tvEstimatedCost = tvEstimatedCost;
    this.tvPaidWaitingInfo = tvPaidWaitingInfo;
    this.tvPayment = tvPayment;
    this.tvPoint = tvPoint;
  }

  /**
   * Abstract, so each concrete subclass decides how a new model is stored and announced. A null
   * model is allowed.
   */
  public abstract void setVm(@Nullable RateTotalCostDriverViewModel vm);

  @Nullable
  public RateTotalCostDriverViewModel getVm() {
    // Returns mVm, which is null before any model is set.
    return mVm;
  }

  @NonNull
  public static RateTotalCostDriverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.lorrodex.R.layout.rate_total_cost_driver_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RateTotalCostDriverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the tree from rate_total_cost_driver_fragment. The new binding has no view model
    // until setVm is called.
    return ViewDataBinding.<RateTotalCostDriverFragmentBinding>inflateInternal(inflater, com.lorrodex.R.layout.rate_total_cost_driver_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RateTotalCostDriverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.lorrodex.R.layout.rate_total_cost_driver_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RateTotalCostDriverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters of the layout's root element are not applied to the
    // returned view.
    return ViewDataBinding.<RateTotalCostDriverFragmentBinding>inflateInternal(inflater, com.lorrodex.R.layout.rate_total_cost_driver_fragment, null, false, component);
  }

  public static RateTotalCostDriverFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RateTotalCostDriverFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the rate_total_cost_driver_fragment layout id mapping to this binding
    // class.
    return (RateTotalCostDriverFragmentBinding)bind(component, view, com.lorrodex.R.layout.rate_total_cost_driver_fragment);
  }
}
