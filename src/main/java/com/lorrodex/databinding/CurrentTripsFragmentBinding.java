/*
 * Exposes three views of the current_trips_fragment layout (a TextView, a SwipeRefreshLayout and a
 * RecyclerView) as public final fields, set once by the subclass constructor. Static inflate
 * overloads inflate that layout, optionally into a parent, and bind overloads wrap a view already
 * inflated from it. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrodex.R;

public abstract class CurrentTripsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView noItems;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView tripsRecycler;

  /**
   * Receives views the subclass has already located and stores them without checks, so each must
   * be non-null to honour the field annotations.
   */
  protected CurrentTripsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noItems, SwipeRefreshLayout refreshLayout, RecyclerView tripsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noItems = noItems;
    this.refreshLayout = refreshLayout;
    this.tripsRecycler = tripsRecycler;
  }

  @NonNull
  public static CurrentTripsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrentTripsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so every overload inflates current_trips_fragment.
    return ViewDataBinding.<CurrentTripsFragmentBinding>inflateInternal(inflater, R.layout.current_trips_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CurrentTripsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrentTripsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the returned root
    // to a container.
    return ViewDataBinding.<CurrentTripsFragmentBinding>inflateInternal(inflater, R.layout.current_trips_fragment, null, false, component);
  }

  public static CurrentTripsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CurrentTripsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library builds the binding for current_trips_fragment, and the
    // cast yields this type.
    return (CurrentTripsFragmentBinding)bind(component, view, R.layout.current_trips_fragment);
  }
}
