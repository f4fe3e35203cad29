/*
 * Provides an IconGenerator built from the current AppCompatActivity by calling
 * MainActivityModule.Companion.provideIconGenerator. Each get() asks the activity provider again,
 * and create() wraps that provider; the static method can be called with an activity directly.
 */
package com.lorrodex.di.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrodex.presentation.custom.IconGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_Companion_ProvideIconGeneratorFactory implements Factory<IconGenerator> {
  private final Provider<AppCompatActivity> activityProvider;

  public MainActivityModule_Companion_ProvideIconGeneratorFactory(
      Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public IconGenerator get() {
    return provideIconGenerator(activityProvider.get());
  }

  public static MainActivityModule_Companion_ProvideIconGeneratorFactory create(
      Provider<AppCompatActivity> activityProvider) {
    return new MainActivityModule_Companion_ProvideIconGeneratorFactory(activityProvider);
  }

  public static IconGenerator provideIconGenerator(AppCompatActivity activity) {
    // Calls through the module's Companion object; a null IconGenerator makes checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(MainActivityModule.Companion.provideIconGenerator(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
