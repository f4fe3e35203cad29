/*
 * Holds final references to the thirteen views of the profile_fragment layout and offers static
 * factories that produce a binding for it. Each inflate overload without a component delegates to
 * the overload that takes DataBindingUtil's default component. That overload asks
 * ViewDataBinding.inflateInternal to inflate R.layout.profile_fragment. bind wraps an
 * already-inflated view through the same layout id. Each view field is assigned once in the
 * constructor.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorrodex.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CircularImageView avatar;

  @NonNull
  public final ImageView editMailImage;

  @NonNull
  public final ImageView editNameImage;

  @NonNull
  public final ImageView editPhoneImage;

  @NonNull
  public final TextInputEditText mail;

  @NonNull
  public final TextInputLayout mailLayout;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView rating;

  @NonNull
  public final Button save;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView yourRating;

  /**
   * The views arrive in alphabetical order of field name, avatar to yourRating. Adding a view
   * changes the positions a subclass must supply.
   */
  protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView avatar, ImageView editMailImage, ImageView editNameImage,
      ImageView editPhoneImage, TextInputEditText mail, TextInputLayout mailLayout,
      TextInputEditText name, TextInputLayout nameLayout, TextView number, TextView rating,
      Button save, Toolbar toolbar, TextView yourRating) {
    // _localFieldCount sizes the superclass's table of observed fields; ProfileFragmentBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.editMailImage = editMailImage;
    this.editNameImage = editNameImage;
    this.editPhoneImage = editPhoneImage;
    this.mail = mail;
    this.mailLayout = mailLayout;
    this.name = name;
    this.nameLayout = nameLayout;
    this.number = number;
    this.rating = rating;
    this.save = save;
    this.toolbar = toolbar;
    this.yourRating = yourRating;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false with a non-null root only takes
    // layout parameters from it.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false returns a detached view.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
  }

  public static ProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.profile_fragment.
    return (ProfileFragmentBinding)bind(component, view, R.layout.profile_fragment);
  }
}
