/*
 * Typed holder for one finished-trip list row from R.layout.finished_trip_item, exposing its ten
 * views as final fields. It declares no binding variables, so callers fill the views themselves
 * through these fields. The static inflate and bind methods only create or wrap the view tree
 * through ViewDataBinding.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class FinishedTripItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressFinish;

  @NonNull
  public final TextView addressStart;

  @NonNull
  public final CircularImageView avatar;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView money;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rate;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView uah;

  /**
   * Views arrive in field order; the subclass fills them by position from its mapped array, so the
   * two must change together.
   */
  protected FinishedTripItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressFinish, TextView addressStart, CircularImageView avatar, TextView dateTime,
      TextView money, ImageView more, TextView name, TextView rate, ImageView star, TextView uah) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressFinish = addressFinish;
    this.addressStart = addressStart;
    this.avatar = avatar;
    this.dateTime = dateTime;
    this.money = money;
    this.more = more;
    this.name = name;
    this.rate = rate;
    this.star = star;
    this.uah = uah;
  }

  @NonNull
  public static FinishedTripItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinishedTripItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters, and the row is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FinishedTripItemBinding>inflateInternal(inflater, R.layout.finished_trip_item, root, attachToRoot, component);
  }

  @NonNull
  public static FinishedTripItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinishedTripItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's root view gets no layout parameters from a container.
    return ViewDataBinding.<FinishedTripItemBinding>inflateInternal(inflater, R.layout.finished_trip_item, null, false, component);
  }

  public static FinishedTripItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinishedTripItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base ViewDataBinding returned for layout finished_trip_item to this class.
    return (FinishedTripItemBinding)bind(component, view, R.layout.finished_trip_item);
  }
}
