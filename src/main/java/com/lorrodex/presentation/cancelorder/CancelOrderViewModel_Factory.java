/*
 * Supplies CancelOrderViewModel objects built from an ApiManager, SharedPreferences and a
 * RoutingManager. The three providers are held in final fields and resolved only when get() runs,
 * so building this factory does not yet create any dependency.
 */
package com.lorrodex.presentation.cancelorder;

import android.content.SharedPreferences;

import com.lorrodex.network.ApiManager;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelOrderViewModel_Factory implements Factory<CancelOrderViewModel> {
  private final Provider<ApiManager> apiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  public CancelOrderViewModel_Factory(
      Provider<ApiManager> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public CancelOrderViewModel get() {
    // Arguments go to newInstance in the constructor's order: api, preferences, router. Each call
    // returns a separate view model.
    return newInstance(apiProvider.get(), sharedPreferencesProvider.get(), routerProvider.get());
  }

  public static CancelOrderViewModel_Factory create(
      Provider<ApiManager> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    return new CancelOrderViewModel_Factory(apiProvider, sharedPreferencesProvider, routerProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies and need no providers.
   */
  public static CancelOrderViewModel newInstance(ApiManager api,
      SharedPreferences sharedPreferences, RoutingManager router) {
    return new CancelOrderViewModel(api, sharedPreferences, router);
  }
}
