/*
 * Typed entry point for settings_fragment, exposing its toolbar, profile row and photo, language
 * row, sound and vibration rows with their switches, and logout text. It also holds a
 * SettingsViewModel variable. Inflate overloads create the tree from that layout, bind overloads
 * wrap an existing view, and each path ends in ViewDataBinding, which creates the concrete
 * binding. The model lives in mVm so getVm works at this level, while setVm is abstract so the
 * concrete class can mark what changed and schedule a rebind that updates the switches.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;
import com.lorrodex.presentation.settings.SettingsViewModel;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class SettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView chosenLanguage;

  @NonNull
  public final ImageView languageChevron;

  @NonNull
  public final TextView languageTitle;

  @NonNull
  public final TextView logout;

  /**
   * Tapping this row reaches openProfileScreen on the model through the concrete binding's click
   * callback.
   */
  @NonNull
  public final LinearLayout profile;

  @NonNull
  public final CircularImageView profilePhoto;

  @NonNull
  public final ImageView soundChevron;

  @NonNull
  public final TextView soundLabel;

  /**
   * Its checked state follows the model's sound value after each rebind, and user toggles are
   * passed back to setSoundEnabled.
   */
  @NonNull
  public final Switch soundSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView vibrationChevron;

  @NonNull
  public final TextView vibrationLabel;

  /**
   * Mirrors the vibration value in the same way, reporting toggles to setVibroEnabled.
   */
  @NonNull
  public final Switch vibroSwitch;

  /**
   * Marked bindable so observers of this binding learn when the model is replaced. The concrete
   * setVm raises that notice.
   */
  @Bindable
  protected SettingsViewModel mVm;

  /**
   * Parameters come in alphabetical order of field name, not layout order, so subclasses must pass
   * each view in exactly this sequence.
   */
  protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chosenLanguage, ImageView languageChevron, TextView languageTitle, TextView logout,
      LinearLayout profile, CircularImageView profilePhoto, ImageView soundChevron,
      TextView soundLabel, Switch soundSwitch, Toolbar toolbar, ImageView vibrationChevron,
      TextView vibrationLabel, Switch vibroSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chosenLanguage = chosenLanguage;
    this.languageChevron = languageChevron;
    this.languageTitle = languageTitle;
    this.logout = logout;
    this.profile = profile;
    this.profilePhoto = profilePhoto;
    this.soundChevron = soundChevron;
    this.soundLabel = soundLabel;
    this.soundSwitch = soundSwitch;
    this.toolbar = toolbar;
    this.vibrationChevron = vibrationChevron;
    this.vibrationLabel = vibrationLabel;
    this.vibroSwitch = vibroSwitch;
  }

  /**
   * The concrete class stores the model, marks it dirty and requests a rebind so the switch states
   * follow it.
   */
  public abstract void setVm(@Nullable SettingsViewModel vm);

  @Nullable
  public SettingsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view returns detached with layout params not fitted to a
    // container.
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.settings_fragment, null, false, component);
  }

  public static SettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsFragmentBinding)bind(component, view, R.layout.settings_fragment);
  }
}
