/*
 * Hands out SharedPreferences: whenever get() runs, it resolves a Context from its provider and
 * passes it to AppModule.providePreferences.
 */
package com.lorrodex.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(contextProvider.get());
  }

  public static AppModule_ProvidePreferencesFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferencesFactory(contextProvider);
  }

  /**
   * Static entry point for callers that already have a Context. It skips the provider, but it
   * still throws a NullPointerException with the message below if the module returns null.
   */
  public static SharedPreferences providePreferences(Context context) {
    return Preconditions.checkNotNull(AppModule.providePreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
