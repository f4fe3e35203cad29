/*
 * Creates RateTotalCostDriverViewModel objects from an API manager, shared preferences and a
 * routing manager, read from three providers. get() fetches each provider in the constructor's
 * parameter order and passes the values to newInstance, which calls the constructor. create only
 * wraps the providers in a new factory and fetches none of them.
 */
package com.lorrodex.presentation.ratetotalcostdriver;

import android.content.SharedPreferences;

import com.lorrodex.network.ApiManager;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateTotalCostDriverViewModel_Factory implements Factory<RateTotalCostDriverViewModel> {
  private final Provider<ApiManager> apiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  public RateTotalCostDriverViewModel_Factory(
      Provider<ApiManager> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public RateTotalCostDriverViewModel get() {
    // Every get() returns a fresh view model. Whether the dependencies themselves are new or
    // shared depends on how each provider is bound.
    return newInstance(apiProvider.get(), sharedPreferencesProvider.get(), routerProvider.get());
  }

  public static RateTotalCostDriverViewModel_Factory create(
      Provider<ApiManager> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    return new RateTotalCostDriverViewModel_Factory(apiProvider, sharedPreferencesProvider, routerProvider);
  }

  /**
   * Usable without a factory when the three dependencies are already at hand.
   */
  public static RateTotalCostDriverViewModel newInstance(
      ApiManager api, SharedPreferences sharedPreferences, RoutingManager router) {
    return new RateTotalCostDriverViewModel(api, sharedPreferences, router);
  }
}
