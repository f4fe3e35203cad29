/*
 * Exposes the photo dialog's six text views, namely a title and the camera, gallery, show-photo,
 * delete and cancel entries, so callers can set their text, visibility and click handlers.
 * Instances come from static inflate or bind factories for R.layout.pick_photo_dialog, and the
 * concrete subclass fills the final fields through the protected constructor.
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

public abstract class PickPhotoDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView gallery;

  @NonNull
  public final TextView showPhoto;

  @NonNull
  public final TextView title;

  /**
   * Receives the six views in alphabetical order, already cast, and stores each in its field.
   */
  protected PickPhotoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView camera, TextView cancel, TextView delete, TextView gallery, TextView showPhoto,
      TextView title) {
    // The base class takes the root and binding component first.
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.cancel = cancel;
    this.delete = delete;
    this.gallery = gallery;
    this.showPhoto = showPhoto;
    this.title = title;
  }

  @NonNull
  public static PickPhotoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root supplies only layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickPhotoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with R.layout.pick_photo_dialog.
    return ViewDataBinding.<PickPhotoDialogBinding>inflateInternal(inflater, R.layout.pick_photo_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PickPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickPhotoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attachment, so the caller places the root view.
    return ViewDataBinding.<PickPhotoDialogBinding>inflateInternal(inflater, R.layout.pick_photo_dialog, null, false, component);
  }

  public static PickPhotoDialogBinding bind(@NonNull View view) {
    // Wraps a view already inflated from pick_photo_dialog.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickPhotoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works by layout id, so its result is cast here.
    return (PickPhotoDialogBinding)bind(component, view, R.layout.pick_photo_dialog);
  }
}
