/*
 * Exposes four views of the add_card_hint_dialog layout as final fields: an image, a title, a
 * description and a positive button. Callers get an instance by inflating the layout or binding an
 * inflated view. Every overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() to the deprecated overload. That overload passes
 * R.layout.add_card_hint_dialog to ViewDataBinding, which creates the concrete subclass.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public abstract class AddCardHintDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView title;

  /**
   * Parameters are in alphabetical field order, so the subclass passes description from slot 3
   * first and title from slot 2 last. The count is 0 because nothing is observed.
   */
  protected AddCardHintDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ImageView image, Button positiveButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.image = image;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @NonNull
  public static AddCardHintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCardHintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view.
    return ViewDataBinding.<AddCardHintDialogBinding>inflateInternal(inflater, R.layout.add_card_hint_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AddCardHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCardHintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the returned root view stands alone until the caller places
    // it.
    return ViewDataBinding.<AddCardHintDialogBinding>inflateInternal(inflater, R.layout.add_card_hint_dialog, null, false, component);
  }

  public static AddCardHintDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddCardHintDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of R.layout.add_card_hint_dialog.
    return (AddCardHintDialogBinding)bind(component, view, R.layout.add_card_hint_dialog);
  }
}
