/*
 * Declares the views of include_bottom_sheet_search, including a SearchTextSwitcher, a
 * RippleBackground and the root ConstraintLayout, plus a bindable MapViewModel and the static
 * inflate and bind entry points. The constructor stores the views by parameter position. setVm is
 * left to the concrete binding, which observes the model's screen state and applies it to
 * container.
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
import com.lorrodex.presentation.map.SearchTextSwitcher;
import com.skyfishjy.library.RippleBackground;

import com.lorrodex.R;

/**
 * Sheet shown while a driver is searched for: status text, route, price steps and the cancel button.
 */
public abstract class IncludeBottomSheetSearchBinding extends ViewDataBinding {
  /**
   * Root of the layout; the concrete binding passes it to the map-state adapter on each pass.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final ImageView ivMinusPrice;

  /**
   * The plus control is a RippleBackground from a library, while the minus control is a plain
   * ImageView.
   */
  @NonNull
  public final RippleBackground ivPlusPrice;

  @NonNull
  public final LinearLayout order;

  @NonNull
  public final ImageView priceIcon;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView toLabel;

  @NonNull
  public final SearchTextSwitcher tvSearchDriver;

  /**
   * Null until setVm runs; getVm returns it as stored.
   */
  @Bindable
  protected MapViewModel mVm;

  /**
   * Nine views are placed by position, so swapping two arguments of the same type would still
   * compile but bind the wrong view.
   */
  protected IncludeBottomSheetSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, TextView fromLabel, ImageView ivMinusPrice, RippleBackground ivPlusPrice, LinearLayout order, ImageView priceIcon, TextView priceLabel, TextView toLabel, SearchTextSwitcher tvSearchDriver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fromLabel = fromLabel;
    this.ivMinusPrice = ivMinusPrice;
    this.ivPlusPrice = ivPlusPrice;
    this.order = order;
    this.priceIcon = priceIcon;
    this.priceLabel = priceLabel;
    this.toLabel = toLabel;
    this.tvSearchDriver = tvSearchDriver;
  }

  /**
   * Abstract so that the concrete binding can mark the model dirty and queue a rebind.
   */
  public abstract void setVm(@Nullable MapViewModel vm);

  @Nullable
  public MapViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static IncludeBottomSheetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attaches the layout to root when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBottomSheetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeBottomSheetSearchBinding>inflateInternal(inflater, R.layout.include_bottom_sheet_search, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeBottomSheetSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBottomSheetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeBottomSheetSearchBinding>inflateInternal(inflater, R.layout.include_bottom_sheet_search, null, false, component);
  }

  public static IncludeBottomSheetSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeBottomSheetSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class bind result to this type.
    return (IncludeBottomSheetSearchBinding)bind(component, view, R.layout.include_bottom_sheet_search);
  }
}
