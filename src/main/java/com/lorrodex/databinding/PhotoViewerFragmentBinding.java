/*
 * Gives typed access to the toolbar, the StatelessCropView cropper and the save button of the
 * photo_viewer_fragment layout. It offers static inflate and bind factories for that layout and
 * has no bindable variables. Each overload without a component passes DataBindingUtil's default
 * component on. The overload that takes a component asks ViewDataBinding.inflateInternal for the
 * concrete binding tied to R.layout.photo_viewer_fragment. The subclass supplies the three views
 * through the protected constructor.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;
import com.lorrodex.common.views.StatelessCropView;

public abstract class PhotoViewerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final StatelessCropView cropper;

  @NonNull
  public final Button save;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Passes the component, the root and the observed-field count to ViewDataBinding, then stores
   * the three final view references.
   */
  protected PhotoViewerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatelessCropView cropper, Button save, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropper = cropper;
    this.save = save;
    this.toolbar = toolbar;
  }

  @NonNull
  public static PhotoViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters to the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static PhotoViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhotoViewerFragmentBinding>inflateInternal(inflater, R.layout.photo_viewer_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoViewerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static PhotoViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() itself.
    return ViewDataBinding.<PhotoViewerFragmentBinding>inflateInternal(inflater, R.layout.photo_viewer_fragment, null, false, component);
  }

  public static PhotoViewerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static PhotoViewerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a tree that was already inflated from photo_viewer_fragment, cast to
    // this type.
    return (PhotoViewerFragmentBinding)bind(component, view, R.layout.photo_viewer_fragment);
  }
}
