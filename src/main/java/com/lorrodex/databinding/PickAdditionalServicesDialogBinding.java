/*
 * Holds the four service checkboxes of the additional services dialog and its apply button as
 * final fields, so code can read or set each checked state and handle the button. Instances come
 * from the static inflate or bind factories for R.layout.pick_additional_services_dialog. The
 * concrete subclass maps the views and fills the fields through the protected constructor. No
 * layout variables exist.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

/**
 * Checkboxes for the additional services, in the order of PickAdditionalServiceDialog.Services.
 */
public abstract class PickAdditionalServicesDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button apply;

  @NonNull
  public final CheckBox baggageCheck;

  @NonNull
  public final CheckBox noSmokeCheck;

  @NonNull
  public final CheckBox petsCheck;

  @NonNull
  public final CheckBox silentDriverCheck;

  /**
   * Parameters arrive in alphabetical order, already cast by the subclass. Each is kept in its own
   * final field.
   */
  protected PickAdditionalServicesDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button apply, CheckBox baggageCheck, CheckBox noSmokeCheck, CheckBox petsCheck, CheckBox silentDriverCheck) {
    // Lets the base class register the root and binding component before the views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.baggageCheck = baggageCheck;
    this.noSmokeCheck = noSmokeCheck;
    this.petsCheck = petsCheck;
    this.silentDriverCheck = silentDriverCheck;
  }

  @NonNull
  public static PickAdditionalServicesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root supplies only layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickAdditionalServicesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with R.layout.pick_additional_services_dialog.
    return ViewDataBinding.<PickAdditionalServicesDialogBinding>inflateInternal(inflater, R.layout.pick_additional_services_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PickAdditionalServicesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickAdditionalServicesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller decides where the root view goes.
    return ViewDataBinding.<PickAdditionalServicesDialogBinding>inflateInternal(inflater, R.layout.pick_additional_services_dialog, null, false, component);
  }

  public static PickAdditionalServicesDialogBinding bind(@NonNull View view) {
    // Wraps an already inflated pick_additional_services_dialog view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickAdditionalServicesDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for this layout id, so it is cast to this type.
    return (PickAdditionalServicesDialogBinding)bind(component, view, R.layout.pick_additional_services_dialog);
  }
}
