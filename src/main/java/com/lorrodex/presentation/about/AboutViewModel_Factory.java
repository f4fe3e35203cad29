package com.lorrodex.presentation.about;

import android.content.SharedPreferences;

import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  public AboutViewModel_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public AboutViewModel get() {
    return newInstance(sharedPreferencesProvider.get(), routerProvider.get());
  }

  public static AboutViewModel_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    return new AboutViewModel_Factory(sharedPreferencesProvider, routerProvider);
  }

  public static AboutViewModel newInstance(
      SharedPreferences sharedPreferences, RoutingManager router) {
    return new AboutViewModel(sharedPreferences, router);
  }
}
