/*
 * Declares the binding for searching_for_driver_sheet. It holds eight public view fields for the
 * sheet's container, icons, labels and separator, each set once in the constructor, and a bindable
 * MapViewModel in mVm. Subclasses pass in the located views and implement setVm, and getVm returns
 * whatever was stored, or null before that. The inflate overloads pass
 * R.layout.searching_for_driver_sheet to inflateInternal with either the default component or an
 * explicit one, and bind wraps a view that was already inflated from that layout.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;
import com.lorrodex.presentation.map.MapViewModel;

public abstract class SearchingForDriverSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RadioButton fromIcon;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final ImageView priceIcon;

  @NonNull
  public final TextView priceLabel;

  /**
   * separator is typed as a plain View, so a view of any class at that id in the layout can fill
   * it.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final RadioButton toIcon;

  @NonNull
  public final TextView toLabel;

  @Bindable
  protected MapViewModel mVm;

  protected SearchingForDriverSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, RadioButton fromIcon, TextView fromLabel,
      ImageView priceIcon, TextView priceLabel, View separator, RadioButton toIcon,
      TextView toLabel) {
    // _localFieldCount is the number of observable fields that the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fromIcon = fromIcon;
    this.fromLabel = fromLabel;
    this.priceIcon = priceIcon;
    this.priceLabel = priceLabel;
    this.separator = separator;
    this.toIcon = toIcon;
    this.toLabel = toLabel;
  }

  /**
   * Each subclass decides how a new model is stored and whether it requests a rebind.
   */
  public abstract void setVm(@Nullable MapViewModel vm);

  @Nullable
  public MapViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SearchingForDriverSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated root is added to the given
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchingForDriverSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchingForDriverSheetBinding>inflateInternal(inflater, R.layout.searching_for_driver_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static SearchingForDriverSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchingForDriverSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the root view to a container itself.
    return ViewDataBinding.<SearchingForDriverSheetBinding>inflateInternal(inflater, R.layout.searching_for_driver_sheet, null, false, component);
  }

  public static SearchingForDriverSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchingForDriverSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of searching_for_driver_sheet, and the result is cast to this
    // type.
    return (SearchingForDriverSheetBinding)bind(component, view, R.layout.searching_for_driver_sheet);
  }
}
