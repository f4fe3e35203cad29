/*
 * Creates CurrentTripsViewModel instances from three providers: API manager, shared preferences
 * and router. get() reads each provider once per call and forwards the values to newInstance,
 * which invokes the constructor directly. Unlike the settings and finished-trips factories, it
 * takes no database.
 */
package com.lorrodex.presentation.trips;

import android.content.SharedPreferences;

import com.lorrodex.network.ApiManager;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentTripsViewModel_Factory implements Factory<CurrentTripsViewModel> {
  private final Provider<ApiManager> apiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  public CurrentTripsViewModel_Factory(
      Provider<ApiManager> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * A new view model is built on every call. The arguments are evaluated left to right, so a
   * throwing preferences provider means the router provider is never reached.
   */
  @Override
  public CurrentTripsViewModel get() {
    return newInstance(
        apiProvider.get(), sharedPreferencesProvider.get(), routerProvider.get());
  }

  public static CurrentTripsViewModel_Factory create(
      Provider<ApiManager> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    return new CurrentTripsViewModel_Factory(
        apiProvider, sharedPreferencesProvider, routerProvider);
  }

  /**
   * Arguments go to the constructor in the order given (api, preferences, router). Any change to
   * the constructor's parameter list must be mirrored here.
   */
  public static CurrentTripsViewModel newInstance(
      ApiManager api, SharedPreferences sharedPreferences, RoutingManager router) {
    return new CurrentTripsViewModel(api, sharedPreferences, router);
  }
}
