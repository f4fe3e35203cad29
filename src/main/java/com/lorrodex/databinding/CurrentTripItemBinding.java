/*
 * Exposes fifteen views of the current_trip_item layout as final fields: text fields for
 * addresses, money, name, number, rate, status and timer, image views, a CircularImageView for the
 * photo and a LinearLayout named timerLayout. It declares no bindable variables. Callers get an
 * instance from a static inflate or bind method, which passes R.layout.current_trip_item to
 * ViewDataBinding. A subclass supplies the found views to the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class CurrentTripItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressFinish;

  @NonNull
  public final TextView addressStart;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView money;

  @NonNull
  public final ImageView moneyIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  /**
   * This is a CircularImageView from the circularimageview library rather than a plain ImageView,
   * so image code must target that type.
   */
  @NonNull
  public final CircularImageView photo;

  @NonNull
  public final TextView rate;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView timer;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final TextView timerTitle;

  @NonNull
  public final TextView uah;

  /**
   * Each argument is stored in the field of the same name. _localFieldCount is forwarded so that
   * ViewDataBinding can size its tracking of observable fields.
   */
  protected CurrentTripItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressFinish, TextView addressStart, TextView description, TextView money,
      ImageView moneyIcon, TextView name, TextView number, CircularImageView photo, TextView rate,
      ImageView star, TextView status, TextView timer, LinearLayout timerLayout,
      TextView timerTitle, TextView uah) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressFinish = addressFinish;
    this.addressStart = addressStart;
    this.description = description;
    this.money = money;
    this.moneyIcon = moneyIcon;
    this.name = name;
    this.number = number;
    this.photo = photo;
    this.rate = rate;
    this.star = star;
    this.status = status;
    this.timer = timer;
    this.timerLayout = timerLayout;
    this.timerTitle = timerTitle;
    this.uah = uah;
  }

  /**
   * root is marked non-null here. attachToRoot decides whether the inflated tree is added to root.
   */
  @NonNull
  public static CurrentTripItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument overrides the default binding component that the three-argument form
   * passes.
   */
  @NonNull
  @Deprecated
  public static CurrentTripItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CurrentTripItemBinding>inflateInternal(inflater, R.layout.current_trip_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static CurrentTripItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrentTripItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CurrentTripItemBinding>inflateInternal(inflater, R.layout.current_trip_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from current_trip_item, using the default component.
   */
  public static CurrentTripItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CurrentTripItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding by layout id, and the result is cast to this type.
    return (CurrentTripItemBinding)bind(component, view, R.layout.current_trip_item);
  }
}
