/*
 * Base binding for the edit_address_list_sheet layout with one exposed view, a RecyclerView stored
 * in the final field favoriteAddresses. The inflate overloads build the binding from the layout,
 * and bind wraps an existing view. Overloads without a component forward to the deprecated ones
 * using DataBindingUtil.getDefaultComponent().
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrodex.R;

/**
 * Bottom sheet listing the stops of the route.
 */
public abstract class EditAddressListSheetBinding extends ViewDataBinding {
  /**
   * Only the view reference is held; this class sets no adapter or items on it.
   */
  @NonNull
  public final RecyclerView favoriteAddresses;

  /**
   * The local field count goes straight to ViewDataBinding, and the RecyclerView is stored as
   * given.
   */
  protected EditAddressListSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView favoriteAddresses) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteAddresses = favoriteAddresses;
  }

  @NonNull
  public static EditAddressListSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditAddressListSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditAddressListSheetBinding>inflateInternal(inflater, R.layout.edit_address_list_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static EditAddressListSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditAddressListSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned view has no parent.
    return ViewDataBinding.<EditAddressListSheetBinding>inflateInternal(inflater, R.layout.edit_address_list_sheet, null, false, component);
  }

  public static EditAddressListSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditAddressListSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for the given view to this type, looked up with this layout id.
    return (EditAddressListSheetBinding)bind(component, view, R.layout.edit_address_list_sheet);
  }
}
