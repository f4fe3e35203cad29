/*
 * Gives typed access to the twelve views of the rate_driver_fragment layout and holds the
 * RateDriverViewModel that the layout reads. The protected constructor stores the views found by a
 * concrete subclass. The model is handed in through the abstract setVm, whose implementation fills
 * the protected mVm that getVm returns. The inflate overloads build a new view tree and bind wraps
 * an existing one. The overloads without a component use the default one and forward to deprecated
 * overloads that do the work.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.lorrodex.presentation.ratedriver.RateDriverViewModel;
import com.mikhaellopez.circularimageview.CircularImageView;

@SuppressWarnings("unchecked")
public abstract class RateDriverFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final CircularImageView driverPhoto;

  @NonNull
  public final AppCompatRatingBar driverRating;

  @NonNull
  public final TextView finishAddress;

  @NonNull
  public final ImageView finishImage;

  @NonNull
  public final TextView rateButton;

  @NonNull
  public final TextView rateLater;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView startAddress;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected RateDriverViewModel mVm;

  /**
   * Views are stored as passed, with no null checks. _localFieldCount reaches ViewDataBinding as
   * the count of observed fields.
   */
  protected RateDriverFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText comment, TextView driverName, CircularImageView driverPhoto,
      AppCompatRatingBar driverRating, TextView finishAddress, ImageView finishImage,
      TextView rateButton, TextView rateLater, NestedScrollView scrollView, TextView startAddress,
      ImageView startImage, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.driverName = driverName;
    this.driverPhoto = driverPhoto;
    this.driverRating = driverRating;
    this.finishAddress = finishAddress;
    this.finishImage = finishImage;
    this.rateButton = rateButton;
    this.rateLater = rateLater;
    this.scrollView = scrollView;
    this.startAddress = startAddress;
    this.startImage = startImage;
    this.toolbar = toolbar;
  }

  /**
   * The parameter is nullable, so callers may pass null to clear the model.
   */
  public abstract void setVm(@Nullable RateDriverViewModel vm);

  @Nullable
  public RateDriverViewModel getVm() {
    // Returns the current mVm, or null if no model has been set.
    return mVm;
  }

  @NonNull
  public static RateDriverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.lorrodex.R.layout.rate_driver_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RateDriverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the tree from rate_driver_fragment through DataBindingUtil. A binding inflated this
    // way has no view model until setVm is called.
    return ViewDataBinding.<RateDriverFragmentBinding>inflateInternal(inflater, com.lorrodex.R.layout.rate_driver_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RateDriverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.lorrodex.R.layout.rate_driver_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RateDriverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached and without parent layout parameters.
    return ViewDataBinding.<RateDriverFragmentBinding>inflateInternal(inflater, com.lorrodex.R.layout.rate_driver_fragment, null, false, component);
  }

  public static RateDriverFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RateDriverFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the rate_driver_fragment layout id mapping to this binding class.
    return (RateDriverFragmentBinding)bind(component, view, com.lorrodex.R.layout.rate_driver_fragment);
  }
}
