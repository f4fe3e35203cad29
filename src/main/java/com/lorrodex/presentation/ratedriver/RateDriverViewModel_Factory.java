/*
 * Produces RateDriverViewModel instances from an API manager, shared preferences and a routing
 * manager, each drawn from its own provider. get() resolves the three providers in constructor
 * order and hands them to newInstance, which holds the one constructor call. create and the
 * constructor only store the providers.
 */
package com.lorrodex.presentation.ratedriver;

import android.content.SharedPreferences;

import com.lorrodex.network.ApiManager;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateDriverViewModel_Factory implements Factory<RateDriverViewModel> {
  private final Provider<ApiManager> apiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  public RateDriverViewModel_Factory(
      Provider<ApiManager> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public RateDriverViewModel get() {
    // No caching takes place: each get() resolves all three providers again and returns a new view
    // model.
    return newInstance(apiProvider.get(), sharedPreferencesProvider.get(), routerProvider.get());
  }

  public static RateDriverViewModel_Factory create(
      Provider<ApiManager> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    return new RateDriverViewModel_Factory(apiProvider, sharedPreferencesProvider, routerProvider);
  }

  public static RateDriverViewModel newInstance(
      ApiManager api, SharedPreferences sharedPreferences, RoutingManager router) {
    // The arguments are passed through unchanged, in the same order.
    return new RateDriverViewModel(api, sharedPreferences, router);
  }
}
