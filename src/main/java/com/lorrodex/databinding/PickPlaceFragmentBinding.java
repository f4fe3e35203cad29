/*
 * Holds final references to the fifteen views of the pick_place_fragment layout and offers static
 * factories that produce a binding for it. Each inflate overload without a component falls through
 * to its twin that takes DataBindingUtil's default component. That twin hands inflation to
 * ViewDataBinding.inflateInternal with R.layout.pick_place_fragment. bind does the same for a view
 * that was already inflated. Every field is assigned once in the constructor, so a subclass must
 * supply all fifteen views in the declared parameter order.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.lorrodex.R;

/**
 * Address search: origin and destination inputs, suggestions, recent addresses and the pick-on-map, in-town and favourites entries.
 */
public abstract class PickPlaceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconFavorites;

  @NonNull
  public final TextView inTown;

  @NonNull
  public final ImageView inTownIcon;

  @NonNull
  public final TextInputEditText inputFrom;

  @NonNull
  public final TextInputLayout inputLayoutFrom;

  @NonNull
  public final TextInputLayout inputLayoutTo;

  @NonNull
  public final TextInputEditText inputTo;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final TextView pickPlaceFromFavorites;

  @NonNull
  public final RecyclerView placesContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recentAddresses;

  @NonNull
  public final TextView selectOnMap;

  @NonNull
  public final ImageView selectOnMapIcon;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The view parameters after _localFieldCount come in alphabetical order of field name, from
   * iconFavorites to toolbar. A subclass passes them by position, so inserting or renaming a view
   * shifts every later argument.
   */
  protected PickPlaceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconFavorites, TextView inTown, ImageView inTownIcon, TextInputEditText inputFrom, TextInputLayout inputLayoutFrom, TextInputLayout inputLayoutTo, TextInputEditText inputTo, LinearLayout menuContainer, TextView pickPlaceFromFavorites, RecyclerView placesContainer, ProgressBar progressBar, RecyclerView recentAddresses, TextView selectOnMap, ImageView selectOnMapIcon, Toolbar toolbar) {
    // _localFieldCount sizes the superclass's table of observed fields;
    // PickPlaceFragmentBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFavorites = iconFavorites;
    this.inTown = inTown;
    this.inTownIcon = inTownIcon;
    this.inputFrom = inputFrom;
    this.inputLayoutFrom = inputLayoutFrom;
    this.inputLayoutTo = inputLayoutTo;
    this.inputTo = inputTo;
    this.menuContainer = menuContainer;
    this.pickPlaceFromFavorites = pickPlaceFromFavorites;
    this.placesContainer = placesContainer;
    this.progressBar = progressBar;
    this.recentAddresses = recentAddresses;
    this.selectOnMap = selectOnMap;
    this.selectOnMapIcon = selectOnMapIcon;
    this.toolbar = toolbar;
  }

  @NonNull
  public static PickPlaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which DataBindingUtil.getDefaultComponent returns.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickPlaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, a non-null root only
    // supplies layout parameters. The binding is returned either way.
    return ViewDataBinding.<PickPlaceFragmentBinding>inflateInternal(inflater, R.layout.pick_place_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PickPlaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickPlaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false yields a detached view with no parent layout parameters.
    return ViewDataBinding.<PickPlaceFragmentBinding>inflateInternal(inflater, R.layout.pick_place_fragment, null, false, component);
  }

  public static PickPlaceFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from pick_place_fragment, wraps it using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickPlaceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from R.layout.pick_place_fragment, since bind picks
    // the binding class by that layout id.
    return (PickPlaceFragmentBinding)bind(component, view, R.layout.pick_place_fragment);
  }
}
