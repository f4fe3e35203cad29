/*
 * Base binding for the drawer_header layout that exposes five views as public final fields: a
 * circular avatar image, two text views and two image views. Subclasses pass the views into the
 * constructor once. The static inflate and bind overloads create or look up the binding for the
 * same layout id. The overloads without a component forward DataBindingUtil.getDefaultComponent()
 * to the deprecated ones.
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

public abstract class DrawerHeaderBinding extends ViewDataBinding {
  /**
   * Fields are final and filled only in the constructor, so a binding always refers to the views
   * it was built with.
   */
  @NonNull
  public final CircularImageView avatar;

  @NonNull
  public final TextView drawerName;

  @NonNull
  public final TextView drawerRating;

  @NonNull
  public final ImageView drawerSettings;

  @NonNull
  public final ImageView star;

  /**
   * Parameters follow the field names alphabetically, not the layout order. A subclass must pass
   * each view to its matching parameter.
   */
  protected DrawerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView avatar, TextView drawerName, TextView drawerRating,
      ImageView drawerSettings, ImageView star) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.drawerName = drawerName;
    this.drawerRating = drawerRating;
    this.drawerSettings = drawerSettings;
    this.star = star;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, and the returned binding still
    // wraps the inflated layout.
    return ViewDataBinding.<DrawerHeaderBinding>inflateInternal(inflater, R.layout.drawer_header, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DrawerHeaderBinding>inflateInternal(inflater, R.layout.drawer_header, null, false, component);
  }

  public static DrawerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (DrawerHeaderBinding)bind(component, view, R.layout.drawer_header);
  }
}
