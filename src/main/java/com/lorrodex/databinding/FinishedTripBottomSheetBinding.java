/*
 * Holds the five TextViews of finished_trip_bottom_sheet and the static ways to inflate or bind
 * it. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.finished_trip_bottom_sheet, and the bind overloads end in the library's bind. When no
 * component is passed, they use the default component. FinishedTripBottomSheetBindingImpl finds
 * the views and passes them in through the protected constructor.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public abstract class FinishedTripBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView callDriver;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView repeat;

  /**
   * The parameters are in name order, which differs from the layout's slot order; the subclass
   * puts each slot in its place.
   */
  protected FinishedTripBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, TextView callDriver, TextView cancel, TextView delete, TextView repeat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.callDriver = callDriver;
    this.cancel = cancel;
    this.delete = delete;
    this.repeat = repeat;
  }

  @NonNull
  public static FinishedTripBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinishedTripBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the sheet is not added to
    // it.
    return ViewDataBinding.<FinishedTripBottomSheetBinding>inflateInternal(inflater, R.layout.finished_trip_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FinishedTripBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinishedTripBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the sheet's root gets no layout params from a container.
    return ViewDataBinding.<FinishedTripBottomSheetBinding>inflateInternal(inflater, R.layout.finished_trip_bottom_sheet, null, false, component);
  }

  public static FinishedTripBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinishedTripBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from finished_trip_bottom_sheet.
    return (FinishedTripBottomSheetBinding)bind(component, view, R.layout.finished_trip_bottom_sheet);
  }
}
