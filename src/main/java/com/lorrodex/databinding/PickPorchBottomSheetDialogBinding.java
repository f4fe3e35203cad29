/*
 * Holds the single porch input view of the pick_porch_bottom_sheet_dialog layout and offers static
 * factories for it. Each inflate overload without a component delegates to the overload that takes
 * DataBindingUtil's default component. That overload calls ViewDataBinding.inflateInternal with
 * this layout id. bind wraps an already-inflated view the same way. The porch field is set once in
 * the constructor and never reassigned.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrodex.presentation.custom.BackWithCallbackEditText;

import com.lorrodex.R;

/**
 * Bottom sheet with the porch (entrance) input.
 */
public abstract class PickPorchBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final BackWithCallbackEditText porch;

  /**
   * _localFieldCount sizes the superclass's observed-field table, and
   * PickPorchBottomSheetDialogBindingImpl passes 0; porch is stored as given.
   */
  protected PickPorchBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, BackWithCallbackEditText porch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.porch = porch;
  }

  @NonNull
  public static PickPorchBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickPorchBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false with a non-null root only borrows
    // its layout parameters.
    return ViewDataBinding.<PickPorchBottomSheetDialogBinding>inflateInternal(inflater, R.layout.pick_porch_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PickPorchBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickPorchBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached view.
    return ViewDataBinding.<PickPorchBottomSheetDialogBinding>inflateInternal(inflater, R.layout.pick_porch_bottom_sheet_dialog, null, false, component);
  }

  public static PickPorchBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickPorchBottomSheetDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.pick_porch_bottom_sheet_dialog.
    return (PickPorchBottomSheetDialogBinding)bind(component, view, R.layout.pick_porch_bottom_sheet_dialog);
  }
}
