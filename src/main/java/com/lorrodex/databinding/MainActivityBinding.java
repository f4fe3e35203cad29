/*
 * Gives the main screen typed access to the drawer layout at its root, the navigation view, the
 * content container, the online and offline labels, and a blocking progress overlay with its
 * description text. The static factories inflate or bind R.layout.activity_main through
 * ViewDataBinding. The concrete subclass resolves the views and passes them to the protected
 * constructor. There are no layout variables, so all visible state changes go through these
 * fields.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.lorrodex.R;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView descriptionProgressBlocked;

  @NonNull
  public final DrawerLayout drawerContainer;

  @NonNull
  public final NavigationView drawerNavigation;

  @NonNull
  public final TextView offline;

  @NonNull
  public final TextView online;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBlocked;

  /**
   * Receives views already cast by the subclass, in alphabetical parameter order, and stores each
   * in its matching final field.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView descriptionProgressBlocked, DrawerLayout drawerContainer,
      NavigationView drawerNavigation, TextView offline, TextView online, ProgressBar progressBar,
      LinearLayout progressBlocked) {
    // The base class must hold the root and component before the fields are filled, which Java
    // enforces anyway.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.descriptionProgressBlocked = descriptionProgressBlocked;
    this.drawerContainer = drawerContainer;
    this.drawerNavigation = drawerNavigation;
    this.offline = offline;
    this.online = online;
    this.progressBar = progressBar;
    this.progressBlocked = progressBlocked;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root supplies only layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every overload uses R.layout.activity_main, even though the class is named after the
    // activity rather than the layout file.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the caller to set the root as content or attach it
    // elsewhere.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static MainActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_main, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for the layout id, so it is cast here.
    return (MainActivityBinding)bind(component, view, R.layout.activity_main);
  }
}
