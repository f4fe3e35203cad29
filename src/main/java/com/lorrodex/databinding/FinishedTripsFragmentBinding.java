/*
 * Typed holder for the finished-trips list screen from R.layout.finished_trips_fragment, exposing
 * its five views as final fields. It declares no binding variables, so screen code drives these
 * views directly. inflate builds the tree and bind wraps an existing one, both through
 * ViewDataBinding.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorrodex.R;

public abstract class FinishedTripsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView noItems;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FloatingActionButton scrollToTop;

  @NonNull
  public final ProgressBar smsVerificationProgress;

  @NonNull
  public final RecyclerView tripsRecycler;

  /**
   * Each argument is stored in the field of the same name. _localFieldCount goes to
   * ViewDataBinding, which uses it to size its table of observed data.
   */
  protected FinishedTripsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noItems, SwipeRefreshLayout refreshLayout, FloatingActionButton scrollToTop,
      ProgressBar smsVerificationProgress, RecyclerView tripsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noItems = noItems;
    this.refreshLayout = refreshLayout;
    this.scrollToTop = scrollToTop;
    this.smsVerificationProgress = smsVerificationProgress;
    this.tripsRecycler = tripsRecycler;
  }

  @NonNull
  public static FinishedTripsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinishedTripsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the tree joins root only when attachToRoot is true.
    return ViewDataBinding.<FinishedTripsFragmentBinding>inflateInternal(inflater, R.layout.finished_trips_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FinishedTripsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinishedTripsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root has no container layout parameters.
    return ViewDataBinding.<FinishedTripsFragmentBinding>inflateInternal(inflater, R.layout.finished_trips_fragment, null, false, component);
  }

  public static FinishedTripsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinishedTripsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns the base ViewDataBinding type.
    return (FinishedTripsFragmentBinding)bind(component, view, R.layout.finished_trips_fragment);
  }
}
