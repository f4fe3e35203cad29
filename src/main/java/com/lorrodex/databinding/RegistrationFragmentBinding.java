/*
 * Declares the binding for registration_fragment. It holds sixteen public view fields, each set
 * once in the constructor, and a bindable RegistrationViewModel in mVm. Subclasses fill the fields
 * from the inflated hierarchy and implement setVm, while getVm returns whatever was last stored.
 * The inflate overloads pass R.layout.registration_fragment to inflateInternal with either the
 * default component or an explicit one, and bind wraps a view that was already inflated from that
 * layout.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorrodex.R;
import com.lorrodex.presentation.registration.RegistrationViewModel;

public abstract class RegistrationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ImageView google;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameContainer;

  @NonNull
  public final ImageView nameIcon;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextInputEditText promoCode;

  @NonNull
  public final TextInputLayout promoCodeContainer;

  @NonNull
  public final ImageView promoIcon;

  @NonNull
  public final TextView register;

  /**
   * The implementation fills this from slot 0, so it is the layout's root ConstraintLayout and the
   * same view as getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView signInWithLabel;

  @NonNull
  public final CheckBox terms;

  /**
   * Fills slot 1, which the implementation's id table does not list. It is located through the
   * layout's binding tag, and the implementation installs a click listener on it.
   */
  @NonNull
  public final TextView termsLabel;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected RegistrationViewModel mVm;

  protected RegistrationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emailIcon, ImageView facebook, ImageView google, TextInputEditText name,
      TextInputLayout nameContainer, ImageView nameIcon, NestedScrollView nestedScrollView,
      TextInputEditText promoCode, TextInputLayout promoCodeContainer, ImageView promoIcon,
      TextView register, ConstraintLayout rootView, TextView signInWithLabel, CheckBox terms,
      TextView termsLabel, Toolbar toolbar) {
    // _localFieldCount is the number of observable fields tracked for changes, and the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailIcon = emailIcon;
    this.facebook = facebook;
    this.google = google;
    this.name = name;
    this.nameContainer = nameContainer;
    this.nameIcon = nameIcon;
    this.nestedScrollView = nestedScrollView;
    this.promoCode = promoCode;
    this.promoCodeContainer = promoCodeContainer;
    this.promoIcon = promoIcon;
    this.register = register;
    this.rootView = rootView;
    this.signInWithLabel = signInWithLabel;
    this.terms = terms;
    this.termsLabel = termsLabel;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setVm(@Nullable RegistrationViewModel vm);

  @Nullable
  public RegistrationViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static RegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot false, the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegistrationFragmentBinding>inflateInternal(inflater, R.layout.registration_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return ViewDataBinding.<RegistrationFragmentBinding>inflateInternal(inflater, R.layout.registration_fragment, null, false, component);
  }

  public static RegistrationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegistrationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of registration_fragment, and the result is cast to this type.
    return (RegistrationFragmentBinding)bind(component, view, R.layout.registration_fragment);
  }
}
