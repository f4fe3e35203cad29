/*
 * Holds typed references to views of the change_phone_verification_fragment layout. These are a
 * Toolbar, four TextInputEditText fields each with its TextInputLayout, the LinearLayout around
 * them, a resend TextView and Button, and a next Button. A subclass locates the views and passes
 * them to the constructor, which stores them in public final fields so callers reach them without
 * findViewById. The static inflate overloads inflate that layout and return its binding, and the
 * bind overloads attach a binding to a view already inflated from it. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorrodex.R;

public abstract class ChangePhoneVerificationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button next;

  @NonNull
  public final TextView resendIn;

  @NonNull
  public final Button resendSms;

  @NonNull
  public final TextInputEditText smsCodeFirst;

  @NonNull
  public final TextInputLayout smsCodeFirstContainer;

  @NonNull
  public final TextInputEditText smsCodeFourth;

  @NonNull
  public final TextInputLayout smsCodeFourthContainer;

  @NonNull
  public final LinearLayout smsCodeLayout;

  @NonNull
  public final TextInputEditText smsCodeSecond;

  @NonNull
  public final TextInputLayout smsCodeSecondContainer;

  @NonNull
  public final TextInputEditText smsCodeThird;

  @NonNull
  public final TextInputLayout smsCodeThirdContainer;

  @NonNull
  public final Toolbar toolbar;

  protected ChangePhoneVerificationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button next, TextView resendIn, Button resendSms, TextInputEditText smsCodeFirst,
      TextInputLayout smsCodeFirstContainer, TextInputEditText smsCodeFourth,
      TextInputLayout smsCodeFourthContainer, LinearLayout smsCodeLayout,
      TextInputEditText smsCodeSecond, TextInputLayout smsCodeSecondContainer,
      TextInputEditText smsCodeThird, TextInputLayout smsCodeThirdContainer, Toolbar toolbar) {
    // _localFieldCount sizes the base class's tracking of observed fields;
    // ChangePhoneVerificationFragmentBindingImpl passes 0 because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.resendIn = resendIn;
    this.resendSms = resendSms;
    this.smsCodeFirst = smsCodeFirst;
    this.smsCodeFirstContainer = smsCodeFirstContainer;
    this.smsCodeFourth = smsCodeFourth;
    this.smsCodeFourthContainer = smsCodeFourthContainer;
    this.smsCodeLayout = smsCodeLayout;
    this.smsCodeSecond = smsCodeSecond;
    this.smsCodeSecondContainer = smsCodeSecondContainer;
    this.smsCodeThird = smsCodeThird;
    this.smsCodeThirdContainer = smsCodeThirdContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ChangePhoneVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot keeps its LayoutInflater meaning: when true and root is non-null, the new tree
    // is added to root, and root also supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePhoneVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal always inflates this fixed layout resource and returns the binding tied to
    // its root, so the caller only chooses parent, attachment and component.
    return ViewDataBinding.<ChangePhoneVerificationFragmentBinding>inflateInternal(inflater, R.layout.change_phone_verification_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePhoneVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePhoneVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This matches the four-argument form with no parent and no attachment. The returned root gets
    // no layout parameters from a parent until the caller adds it to one.
    return ViewDataBinding.<ChangePhoneVerificationFragmentBinding>inflateInternal(inflater, R.layout.change_phone_verification_fragment, null, false, component);
  }

  public static ChangePhoneVerificationFragmentBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads fall back on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePhoneVerificationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the data binding library builds the binding for
    // change_phone_verification_fragment, then casts the result to this type.
    return (ChangePhoneVerificationFragmentBinding)bind(component, view, R.layout.change_phone_verification_fragment);
  }
}
