/*
 * Holds the typed views of the edit_phone_fragment layout and the static ways to get a binding for
 * it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.edit_phone_fragment. Both bind overloads end in the library's bind for a view that is
 * already inflated. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). EditPhoneFragmentBindingImpl takes the views out of the
 * mapped layout and hands them to the protected constructor, which keeps them in final public
 * fields.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorrodex.R;

public abstract class EditPhoneFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstPhoneImage;

  @NonNull
  public final TextInputEditText newPhoneNumber;

  @NonNull
  public final TextInputLayout newPhoneNumberLayout;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final Button save;

  @NonNull
  public final ImageView secondPhoneImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * EditPhoneFragmentBindingImpl passes 0.
   */
  protected EditPhoneFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstPhoneImage, TextInputEditText newPhoneNumber,
      TextInputLayout newPhoneNumberLayout, TextInputEditText phoneNumber,
      TextInputLayout phoneNumberLayout, Button save, ImageView secondPhoneImage, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstPhoneImage = firstPhoneImage;
    this.newPhoneNumber = newPhoneNumber;
    this.newPhoneNumberLayout = newPhoneNumberLayout;
    this.phoneNumber = phoneNumber;
    this.phoneNumberLayout = phoneNumberLayout;
    this.save = save;
    this.secondPhoneImage = secondPhoneImage;
    this.toolbar = toolbar;
  }

  @NonNull
  public static EditPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes on whatever default component was set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the new view is not added to root, but root still supplies its
    // layout params.
    return ViewDataBinding.<EditPhoneFragmentBinding>inflateInternal(inflater, R.layout.edit_phone_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EditPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<EditPhoneFragmentBinding>inflateInternal(inflater, R.layout.edit_phone_fragment, null, false, component);
  }

  public static EditPhoneFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditPhoneFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding by layout id; the cast assumes the view was inflated from
    // edit_phone_fragment.
    return (EditPhoneFragmentBinding)bind(component, view, R.layout.edit_phone_fragment);
  }
}
