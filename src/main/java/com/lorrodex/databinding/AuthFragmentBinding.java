/*
 * Exposes twenty-three views of the auth_fragment layout as final fields. They include phone entry
 * (a country code label, an input and its layout), a next control built from a frame, text and
 * arrow, and four SMS code inputs each with its own TextInputLayout. There are also resend
 * controls, a progress bar, a toolbar, a logo and labels. container is the layout root itself.
 * Instances come from the inflate and bind factories, which supply
 * DataBindingUtil.getDefaultComponent() when no component is given and pass R.layout.auth_fragment
 * to ViewDataBinding.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorrodex.R;

public abstract class AuthFragmentBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0, the mapped root, so it is the same view the binding
   * reports as its root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView countryCodeLabel;

  @NonNull
  public final ImageView logo;

  /**
   * next is a FrameLayout rather than a Button; its text and arrow are exposed separately as
   * nextText and nextArrow.
   */
  @NonNull
  public final FrameLayout next;

  @NonNull
  public final ImageView nextArrow;

  @NonNull
  public final TextView nextText;

  /**
   * phoneInput is the edit text and phoneInputLayout is its TextInputLayout; both are needed to
   * reach the text and the layout-level state.
   */
  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  /**
   * resendContainer, resendIn and resendSms are separate fields, so each can be shown or changed
   * independently.
   */
  @NonNull
  public final FrameLayout resendContainer;

  @NonNull
  public final TextView resendIn;

  @NonNull
  public final Button resendSms;

  /**
   * Each of the four code positions has an edit text and a TextInputLayout container. Fields are
   * sorted alphabetically, so the order reads First, Fourth, Second, Third, not numeric order.
   */
  @NonNull
  public final TextInputEditText smsCodeFirst;

  @NonNull
  public final TextInputLayout smsCodeFirstContainer;

  @NonNull
  public final TextInputEditText smsCodeFourth;

  @NonNull
  public final TextInputLayout smsCodeFourthContainer;

  /**
   * LinearLayout holding the code row; the subclass maps it to slot 9, just before the eight code
   * views in slots 10 to 17.
   */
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

  /**
   * smsVerificationProgress is the last mapped view, slot 22 in the subclass.
   */
  @NonNull
  public final ProgressBar smsVerificationProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView verificationCodeLabel;

  /**
   * Parameters are in alphabetical field order, which differs from the slot order in the subclass.
   * A new field must be inserted at its alphabetical position here and in the subclass's argument
   * list.
   */
  protected AuthFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView countryCodeLabel, ImageView logo, FrameLayout next,
      ImageView nextArrow, TextView nextText, TextInputEditText phoneInput,
      TextInputLayout phoneInputLayout, FrameLayout resendContainer, TextView resendIn,
      Button resendSms, TextInputEditText smsCodeFirst, TextInputLayout smsCodeFirstContainer,
      TextInputEditText smsCodeFourth, TextInputLayout smsCodeFourthContainer,
      LinearLayout smsCodeLayout, TextInputEditText smsCodeSecond,
      TextInputLayout smsCodeSecondContainer, TextInputEditText smsCodeThird,
      TextInputLayout smsCodeThirdContainer, ProgressBar smsVerificationProgress, Toolbar toolbar,
      TextView verificationCodeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.countryCodeLabel = countryCodeLabel;
    this.logo = logo;
    this.next = next;
    this.nextArrow = nextArrow;
    this.nextText = nextText;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
    this.resendContainer = resendContainer;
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
    this.smsVerificationProgress = smsVerificationProgress;
    this.toolbar = toolbar;
    this.verificationCodeLabel = verificationCodeLabel;
  }

  @NonNull
  public static AuthFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<AuthFragmentBinding>inflateInternal(inflater, R.layout.auth_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AuthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root.
    return ViewDataBinding.<AuthFragmentBinding>inflateInternal(inflater, R.layout.auth_fragment, null, false, component);
  }

  public static AuthFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of R.layout.auth_fragment.
    return (AuthFragmentBinding)bind(component, view, R.layout.auth_fragment);
  }
}
