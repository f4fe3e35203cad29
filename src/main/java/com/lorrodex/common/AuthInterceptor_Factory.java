/*
 * Dagger factory for AuthInterceptor: get() asks its provider for the SharedPreferences on every
 * call and builds a new interceptor, while the static newInstance builds one from preferences
 * already in hand.
 */
package com.lorrodex.common;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<SharedPreferences> preferencesProvider;

  public AuthInterceptor_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AuthInterceptor get() {
    return newInstance(preferencesProvider.get());
  }

  // create only wraps the provider, so the preferences are fetched no sooner than the first get().
  public static AuthInterceptor_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new AuthInterceptor_Factory(preferencesProvider);
  }

  public static AuthInterceptor newInstance(SharedPreferences preferences) {
    return new AuthInterceptor(preferences);
  }
}
