/*
 * Exposes the language dialog's radio group and its three radio buttons as final fields. It also
 * carries one layout variable, a SettingsViewModel, which the concrete subclass turns into view
 * updates and listener calls. Callers obtain an instance through inflate or bind and then call
 * setVm. getVm returns whatever was last set, including null.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;
import com.lorrodex.presentation.settings.SettingsViewModel;

public abstract class LanguageSwitchDialogBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton languageEn;

  @NonNull
  public final RadioGroup languageGroup;

  @NonNull
  public final RadioButton languageRu;

  @NonNull
  public final RadioButton languageUa;

  @Bindable
  protected SettingsViewModel mVm;

  /**
   * Called only by the subclass once the four views have been cast from the mapped tree. The group
   * and buttons are stored as they arrive.
   */
  protected LanguageSwitchDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton languageEn, RadioGroup languageGroup, RadioButton languageRu,
      RadioButton languageUa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageEn = languageEn;
    this.languageGroup = languageGroup;
    this.languageRu = languageRu;
    this.languageUa = languageUa;
  }

  /**
   * Abstract so the concrete class can set its dirty bit and schedule a rebind. Writing mVm
   * directly would skip both, and the radio group would never update.
   */
  public abstract void setVm(@Nullable SettingsViewModel vm);

  @Nullable
  public SettingsViewModel getVm() {
    // Returns the field with no rebind or copy. It is null until setVm is called.
    return mVm;
  }

  @NonNull
  public static LanguageSwitchDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. All overloads end in inflateInternal with
    // R.layout.language_switch_dialog.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageSwitchDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LanguageSwitchDialogBinding>inflateInternal(inflater, R.layout.language_switch_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageSwitchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageSwitchDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller decides where the root view goes.
    return ViewDataBinding.<LanguageSwitchDialogBinding>inflateInternal(inflater, R.layout.language_switch_dialog, null, false, component);
  }

  public static LanguageSwitchDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanguageSwitchDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from language_switch_dialog. The cast
    // narrows the base result to this type.
    return (LanguageSwitchDialogBinding)bind(component, view, R.layout.language_switch_dialog);
  }
}
