/*
 * Produces FinishedTripsViewModel instances. The database, API manager, shared preferences and
 * router providers are stored at construction. get() draws one value from each of them and passes
 * the values to newInstance, which calls the constructor. The database comes first here, unlike in
 * the settings factory, where the API manager leads.
 */
package com.lorrodex.presentation.trips;

import android.content.SharedPreferences;

import com.lorrodex.network.ApiManager;
import com.lorrodex.persistence.HubDatabase;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishedTripsViewModel_Factory implements Factory<FinishedTripsViewModel> {
  private final Provider<HubDatabase> databaseProvider;

  private final Provider<ApiManager> apiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  public FinishedTripsViewModel_Factory(
      Provider<HubDatabase> databaseProvider,
      Provider<ApiManager> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Each call builds a separate view model. The providers are asked left to right, starting with
   * the database, and an exception from any provider stops the providers after it from being
   * called.
   */
  @Override
  public FinishedTripsViewModel get() {
    return newInstance(
        databaseProvider.get(),
        apiProvider.get(),
        sharedPreferencesProvider.get(),
        routerProvider.get());
  }

  /**
   * Same as calling the constructor. It performs no null checks, so a missing provider surfaces
   * only when get() is invoked.
   */
  public static FinishedTripsViewModel_Factory create(
      Provider<HubDatabase> databaseProvider,
      Provider<ApiManager> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    return new FinishedTripsViewModel_Factory(
        databaseProvider, apiProvider, sharedPreferencesProvider, routerProvider);
  }

  /**
   * Forwards the four dependencies positionally to the constructor. The database must stay the
   * first argument, and any reordering of the constructor must be copied here.
   */
  public static FinishedTripsViewModel newInstance(
      HubDatabase database,
      ApiManager api,
      SharedPreferences sharedPreferences,
      RoutingManager router) {
    return new FinishedTripsViewModel(database, api, sharedPreferences, router);
  }
}
