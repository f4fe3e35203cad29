/*
 * Dagger factory that supplies an IconGenerator for the splash activity. get() asks the held
 * provider for an AppCompatActivity and passes it to the static provideIconGenerator, which
 * delegates to SplashActivityModule.
 */
package com.lorrodex.di.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrodex.presentation.custom.IconGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivityModule_ProvideIconGeneratorFactory implements Factory<IconGenerator> {
  private final Provider<AppCompatActivity> activityProvider;

  public SplashActivityModule_ProvideIconGeneratorFactory(
      Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public IconGenerator get() {
    return provideIconGenerator(activityProvider.get());
  }

  public static SplashActivityModule_ProvideIconGeneratorFactory create(
      Provider<AppCompatActivity> activityProvider) {
    return new SplashActivityModule_ProvideIconGeneratorFactory(activityProvider);
  }

  public static IconGenerator provideIconGenerator(AppCompatActivity activity) {
    // A null return from the module method is rejected here with Dagger's message rather than
    // handed to the caller.
    return Preconditions.checkNotNull(SplashActivityModule.provideIconGenerator(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
