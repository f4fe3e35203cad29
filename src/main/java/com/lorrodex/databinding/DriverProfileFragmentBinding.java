/*
 * Base binding for the driver_profile_fragment layout, exposing thirteen views as final fields.
 * They are a toolbar, a circular avatar, six text views, two image views, a rating bar, a plain
 * separator View and a RecyclerView. The constructor stores each view once. Callers obtain a
 * binding through the inflate overloads, which inflate the layout, or through bind, which wraps an
 * already inflated view. Overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads that accept one.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mikhaellopez.circularimageview.CircularImageView;

import com.lorrodex.R;

/**
 * Driver profile: photo, rating, experience, car, the user's own review and the comments list.
 */
public abstract class DriverProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CircularImageView avatar;

  @NonNull
  public final ImageView car;

  @NonNull
  public final TextView carId;

  /**
   * This binding only holds the RecyclerView reference; it sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView commentsContainer;

  @NonNull
  public final TextView experience;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rating;

  @NonNull
  public final ImageView ratingIcon;

  @NonNull
  public final TextView reviewLabel;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userComment;

  @NonNull
  public final RatingBar userRating;

  /**
   * Takes thirteen views in alphabetical field order. A subclass passing them in layout order
   * would fail its casts or mix up views of the same type, such as name and rating.
   */
  protected DriverProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CircularImageView avatar, ImageView car, TextView carId, RecyclerView commentsContainer, TextView experience, TextView name, TextView rating, ImageView ratingIcon, TextView reviewLabel, View separator, Toolbar toolbar, TextView userComment, RatingBar userRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.car = car;
    this.carId = carId;
    this.commentsContainer = commentsContainer;
    this.experience = experience;
    this.name = name;
    this.rating = rating;
    this.ratingIcon = ratingIcon;
    this.reviewLabel = reviewLabel;
    this.separator = separator;
    this.toolbar = toolbar;
    this.userComment = userComment;
    this.userRating = userRating;
  }

  /**
   * Passing a parent with attachToRoot false lets the inflater apply the parent's layout params
   * without adding the view to it.
   */
  @NonNull
  public static DriverProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriverProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DriverProfileFragmentBinding>inflateInternal(inflater, R.layout.driver_profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DriverProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriverProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned view is unattached.
    return ViewDataBinding.<DriverProfileFragmentBinding>inflateInternal(inflater, R.layout.driver_profile_fragment, null, false, component);
  }

  public static DriverProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DriverProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DriverProfileFragmentBinding)bind(component, view, R.layout.driver_profile_fragment);
  }
}
