/*
 * Declares the binding for the include_add_name_add_phone layout, with no bindable variables.
 * Seven public fields expose its button, two text-input layouts with their edit texts, and two
 * labels. The inflate overloads create the layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view that is already inflated. The shorter forms only supply
 * DataBindingUtil's default component.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorrodex.R;

public abstract class IncludeAddNameAddPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btAddComment;

  @NonNull
  public final TextInputEditText etNameFriend;

  @NonNull
  public final TextInputEditText etNumberPhone;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextInputLayout tvNameFriend;

  @NonNull
  public final TextInputLayout tvNumberPhone;

  @NonNull
  public final TextView tvTitleFriend;

  /**
   * Views arrive already cast from the subclass's slot array, in this parameter order. The fields
   * are final, so each one stays fixed for the life of the binding.
   */
  protected IncludeAddNameAddPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btAddComment, TextInputEditText etNameFriend,
      TextInputEditText etNumberPhone, TextView tvContact, TextInputLayout tvNameFriend,
      TextInputLayout tvNumberPhone, TextView tvTitleFriend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddComment = btAddComment;
    this.etNameFriend = etNameFriend;
    this.etNumberPhone = etNumberPhone;
    this.tvContact = tvContact;
    this.tvNameFriend = tvNameFriend;
    this.tvNumberPhone = tvNumberPhone;
    this.tvTitleFriend = tvTitleFriend;
  }

  /**
   * Passes root and attachToRoot through unchanged. With attachToRoot true the new layout is added
   * to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static IncludeAddNameAddPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAddNameAddPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeAddNameAddPhoneBinding>inflateInternal(inflater, R.layout.include_add_name_add_phone, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeAddNameAddPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAddNameAddPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeAddNameAddPhoneBinding>inflateInternal(inflater, R.layout.include_add_name_add_phone, null, false, component);
  }

  /**
   * Expects view to be the root of an include_add_name_add_phone layout, since the result is cast
   * to this type.
   */
  public static IncludeAddNameAddPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAddNameAddPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeAddNameAddPhoneBinding)bind(component, view, R.layout.include_add_name_add_phone);
  }
}
