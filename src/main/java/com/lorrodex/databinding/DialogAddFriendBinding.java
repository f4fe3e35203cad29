/*
 * Stores five views of the dialog_add_friend layout as public final fields: three TextViews, an
 * EditText and a TextInputEditText. Static inflate overloads inflate the layout, and bind
 * overloads attach to an already inflated view; both resolve to the binding for dialog_add_friend.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;

import com.lorrodex.R;

/**
 * Full-screen dialog for ordering for someone else: phone, name, pick from contacts.
 */
public abstract class DialogAddFriendBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final EditText orderForFriendName;

  @NonNull
  public final TextInputEditText orderForFriendPhone;

  @NonNull
  public final TextView pickPhoneNumber;

  @NonNull
  public final TextView save;

  /**
   * Each field is assigned once here. Subclasses must pass the views in exactly this parameter
   * order, since all but one share the TextView type and a swap would not be caught.
   */
  protected DialogAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView back, EditText orderForFriendName, TextInputEditText orderForFriendPhone, TextView pickPhoneNumber, TextView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.orderForFriendName = orderForFriendName;
    this.orderForFriendPhone = orderForFriendPhone;
    this.pickPhoneNumber = pickPhoneNumber;
    this.save = save;
  }

  @NonNull
  public static DialogAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, so every inflate overload produces the dialog_add_friend
    // hierarchy.
    return ViewDataBinding.<DialogAddFriendBinding>inflateInternal(inflater, R.layout.dialog_add_friend, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<DialogAddFriendBinding>inflateInternal(inflater, R.layout.dialog_add_friend, null, false, component);
  }

  public static DialogAddFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library builds the binding for dialog_add_friend, then casts it
    // to this type.
    return (DialogAddFriendBinding)bind(component, view, R.layout.dialog_add_friend);
  }
}
