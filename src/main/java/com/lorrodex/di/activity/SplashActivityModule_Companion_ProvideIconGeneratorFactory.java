/*
 * Supplies IconGenerator for the splash graph: each get() reads the activity from its provider and
 * passes it to SplashActivityModule.Companion.provideIconGenerator, failing if that returns null.
 */
package com.lorrodex.di.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrodex.presentation.custom.IconGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashActivityModule_Companion_ProvideIconGeneratorFactory implements Factory<IconGenerator> {
  /**
   * Stored as a Provider, so the activity is requested from it on every get() call rather than
   * once at construction.
   */
  private final Provider<AppCompatActivity> activityProvider;

  public SplashActivityModule_Companion_ProvideIconGeneratorFactory(
      Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public IconGenerator get() {
    return provideIconGenerator(activityProvider.get());
  }

  /**
   * Same as calling the constructor with the given provider.
   */
  public static SplashActivityModule_Companion_ProvideIconGeneratorFactory create(
      Provider<AppCompatActivity> activityProvider) {
    return new SplashActivityModule_Companion_ProvideIconGeneratorFactory(activityProvider);
  }

  public static IconGenerator provideIconGenerator(AppCompatActivity activity) {
    // A null from the companion method raises NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(SplashActivityModule.Companion.provideIconGenerator(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
