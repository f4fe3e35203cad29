/*
 * Produces CurrentTripDetailsViewModel objects from three providers: ApiManager, SharedPreferences
 * and RoutingManager. The providers are captured once at construction and queried lazily in get(),
 * which forwards the resolved values to the static newInstance.
 */
package com.lorrodex.presentation.currenttripdetails;

import android.content.SharedPreferences;

import com.lorrodex.network.ApiManager;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentTripDetailsViewModel_Factory implements Factory<CurrentTripDetailsViewModel> {
  private final Provider<ApiManager> apiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  public CurrentTripDetailsViewModel_Factory(
      Provider<ApiManager> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public CurrentTripDetailsViewModel get() {
    // No caching happens here: two get() calls give two view models, though they may share
    // dependencies if those providers are scoped.
    return newInstance(apiProvider.get(), sharedPreferencesProvider.get(), routerProvider.get());
  }

  public static CurrentTripDetailsViewModel_Factory create(
      Provider<ApiManager> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    return new CurrentTripDetailsViewModel_Factory(apiProvider, sharedPreferencesProvider, routerProvider);
  }

  /**
   * Lets callers build the view model without providers, passing the dependencies in the order
   * api, preferences, router.
   */
  public static CurrentTripDetailsViewModel newInstance(ApiManager api,
      SharedPreferences sharedPreferences, RoutingManager router) {
    return new CurrentTripDetailsViewModel(api, sharedPreferences, router);
  }
}
