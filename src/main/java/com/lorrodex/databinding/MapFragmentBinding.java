/*
 * Holds typed references to the views of the map_fragment layout that bindings or callers need,
 * together with the bound MapViewModel, and offers static factories that either inflate that
 * layout or attach to a view already inflated from it. Four sheets arrive as nested binding
 * objects from included layouts. Five more are ViewStubProxy holders whose content exists only
 * once the stub has been inflated. The abstract setVm is where a concrete subclass turns a new
 * view model into pending rebinds, while getVm just returns what was last stored. Every factory
 * ends in one of two ViewDataBinding entry points keyed on R.layout.map_fragment.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorrodex.R;
import com.lorrodex.presentation.map.MapViewModel;
import com.lorrodex.presentation.map.PulsatorLayout;

/**
 * The subclass locates each view and passes it to the constructor. The fields are final, so they
 * stay fixed for the life of the binding.
 */
public abstract class MapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FloatingActionButton currentLocation;

  @NonNull
  public final FloatingActionButton currentLocationSearch;

  /**
   * Included sheet binding: it is created together with the layout, so it can be used at once,
   * unlike the stub proxies.
   */
  @NonNull
  public final FoundDriverSheetBinding foundDriverSheet;

  /**
   * Wraps a ViewStub. The sheet it stands for has no views or binding until the stub is inflated,
   * so getBinding on it returns null before then.
   */
  @NonNull
  public final ViewStubProxy foundDriverSheetStub;

  @NonNull
  public final MapView map;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ImageView marker;

  @NonNull
  public final OrderSheetBinding orderSheet;

  @NonNull
  public final ViewStubProxy orderSheetStub;

  @NonNull
  public final LinearLayout outOfBounds;

  @NonNull
  public final TextView outOfBoundsLabel;

  @NonNull
  public final IncludeBottomSheetPaymentBinding paymentDriverSheet;

  @NonNull
  public final ViewStubProxy paymentDriverStub;

  @NonNull
  public final PulsatorLayout radar;

  @NonNull
  public final ViewStubProxy refinementsSheetStub;

  @NonNull
  public final View searchingForDriverGradient;

  @NonNull
  public final IncludeBottomSheetSearchBinding searchingForDriverSheet;

  @NonNull
  public final ViewStubProxy searchingForDriverStub;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View touchHelper;

  @Bindable
  protected MapViewModel mVm;

  /**
   * The first three arguments go to ViewDataBinding, and _localFieldCount sizes the slots used to
   * observe LiveData and nested bindings. The remaining arguments are views already located by the
   * subclass.
   */
  protected MapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container, FloatingActionButton currentLocation,
      FloatingActionButton currentLocationSearch, FoundDriverSheetBinding foundDriverSheet,
      ViewStubProxy foundDriverSheetStub, MapView map, FrameLayout mapContainer, ImageView marker,
      OrderSheetBinding orderSheet, ViewStubProxy orderSheetStub, LinearLayout outOfBounds,
      TextView outOfBoundsLabel, IncludeBottomSheetPaymentBinding paymentDriverSheet,
      ViewStubProxy paymentDriverStub, PulsatorLayout radar, ViewStubProxy refinementsSheetStub,
      View searchingForDriverGradient, IncludeBottomSheetSearchBinding searchingForDriverSheet,
      ViewStubProxy searchingForDriverStub, Toolbar toolbar, View touchHelper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.currentLocation = currentLocation;
    this.currentLocationSearch = currentLocationSearch;
    this.foundDriverSheet = foundDriverSheet;
    // Registers the included binding as contained in this one. The same call follows all four
    // included sheets but none of the stub proxies, whose link is set by the subclass instead.
    setContainedBinding(this.foundDriverSheet);
    this.foundDriverSheetStub = foundDriverSheetStub;
    this.map = map;
    this.mapContainer = mapContainer;
    this.marker = marker;
    this.orderSheet = orderSheet;
    setContainedBinding(this.orderSheet);
    this.orderSheetStub = orderSheetStub;
    this.outOfBounds = outOfBounds;
    this.outOfBoundsLabel = outOfBoundsLabel;
    this.paymentDriverSheet = paymentDriverSheet;
    setContainedBinding(this.paymentDriverSheet);
    this.paymentDriverStub = paymentDriverStub;
    this.radar = radar;
    this.refinementsSheetStub = refinementsSheetStub;
    this.searchingForDriverGradient = searchingForDriverGradient;
    this.searchingForDriverSheet = searchingForDriverSheet;
    setContainedBinding(this.searchingForDriverSheet);
    this.searchingForDriverStub = searchingForDriverStub;
    this.toolbar = toolbar;
    this.touchHelper = touchHelper;
  }

  /**
   * Implementations store the value in mVm and schedule a rebind. Null is accepted.
   */
  public abstract void setVm(@Nullable MapViewModel vm);

  @Nullable
  public MapViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default DataBindingComponent. attachToRoot is passed through, so with true the new
   * root is added to root.
   */
  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit component, and the end point of both parent-aware inflate methods.
   */
  @NonNull
  @Deprecated
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapFragmentBinding>inflateInternal(inflater, R.layout.map_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not attached anywhere.
   */
  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapFragmentBinding>inflateInternal(inflater, R.layout.map_fragment, null, false, component);
  }

  /**
   * The view must be the root of a map_fragment layout. The default component is used.
   */
  public static MapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from R.layout.map_fragment.
    return (MapFragmentBinding)bind(component, view, R.layout.map_fragment);
  }
}
