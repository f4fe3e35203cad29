/*
 * Supplies PromoViewModel objects to Dagger as a Factory with three dependencies: api, shared
 * preferences and router. Construction stores the providers. get() reads each provider once in
 * that order and forwards the values to newInstance, which runs the PromoViewModel constructor.
 */
package com.lorrodex.presentation.discount;

import android.content.SharedPreferences;

import com.lorrodex.network.ApiManager;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoViewModel_Factory implements Factory<PromoViewModel> {
  private final Provider<ApiManager> apiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  public PromoViewModel_Factory(Provider<ApiManager> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * A new PromoViewModel comes from every call, since this class keeps no instance between calls.
   */
  @Override
  public PromoViewModel get() {
    return newInstance(apiProvider.get(), sharedPreferencesProvider.get(), routerProvider.get());
  }

  public static PromoViewModel_Factory create(Provider<ApiManager> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    return new PromoViewModel_Factory(apiProvider, sharedPreferencesProvider, routerProvider);
  }

  /**
   * Builds the view model from values already at hand, bypassing the providers.
   */
  public static PromoViewModel newInstance(ApiManager api, SharedPreferences sharedPreferences,
      RoutingManager router) {
    return new PromoViewModel(api, sharedPreferences, router);
  }
}
