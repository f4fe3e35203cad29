/*
 * Supplies IconGenerator instances for injection: get() pulls the activity from its provider and
 * hands it to MainActivityModule.provideIconGenerator, rejecting a null result. The static create
 * and provideIconGenerator methods let callers build the factory or obtain a value directly
 * without a Provider.
 */
package com.lorrodex.di.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrodex.presentation.custom.IconGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideIconGeneratorFactory implements Factory<IconGenerator> {
  /**
   * Kept as a Provider, so the activity is requested from it on every get() call rather than once
   * at construction.
   */
  private final Provider<AppCompatActivity> activityProvider;

  public MainActivityModule_ProvideIconGeneratorFactory(
      Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public IconGenerator get() {
    return provideIconGenerator(activityProvider.get());
  }

  public static MainActivityModule_ProvideIconGeneratorFactory create(
      Provider<AppCompatActivity> activityProvider) {
    return new MainActivityModule_ProvideIconGeneratorFactory(activityProvider);
  }

  public static IconGenerator provideIconGenerator(AppCompatActivity activity) {
    // Throws NullPointerException with the given message if the module method returns null.
    return Preconditions.checkNotNull(MainActivityModule.provideIconGenerator(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
