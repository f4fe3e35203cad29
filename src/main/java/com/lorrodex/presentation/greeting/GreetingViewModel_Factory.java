/*
 * Builds GreetingViewModel instances on demand from a SharedPreferences provider and a
 * RoutingManager provider. get resolves both providers and passes the results to newInstance,
 * which only calls the constructor. The static create and newInstance methods let callers either
 * keep a reusable factory or build a view model directly from values they already hold.
 */
package com.lorrodex.presentation.greeting;

import android.content.SharedPreferences;

import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GreetingViewModel_Factory implements Factory<GreetingViewModel> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  public GreetingViewModel_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public GreetingViewModel get() {
    // Arguments are resolved in constructor order, preferences first and then the router, and each
    // call returns a new view model.
    return newInstance(sharedPreferencesProvider.get(), routerProvider.get());
  }

  public static GreetingViewModel_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    return new GreetingViewModel_Factory(sharedPreferencesProvider, routerProvider);
  }

  /** Proxies {@link GreetingViewModel#GreetingViewModel(SharedPreferences, RoutingManager)}. */
  public static GreetingViewModel newInstance(
      SharedPreferences sharedPreferences, RoutingManager router) {
    return new GreetingViewModel(sharedPreferences, router);
  }
}
