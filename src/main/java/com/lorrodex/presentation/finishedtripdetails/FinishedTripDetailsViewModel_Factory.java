/*
 * Creates FinishedTripDetailsViewModel objects from an ApiManager, a HubDatabase,
 * SharedPreferences and a RoutingManager. The constructor and create only store the providers; get
 * resolves all four when called and forwards them to newInstance, which calls the view-model
 * constructor.
 */
package com.lorrodex.presentation.finishedtripdetails;

import android.content.SharedPreferences;

import com.lorrodex.network.ApiManager;
import com.lorrodex.persistence.HubDatabase;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishedTripDetailsViewModel_Factory implements Factory<FinishedTripDetailsViewModel> {
  private final Provider<ApiManager> apiProvider;

  /**
   * Unlike the driver-profile view model, which gets a repository, this one receives the
   * HubDatabase directly.
   */
  private final Provider<HubDatabase> databaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  public FinishedTripDetailsViewModel_Factory(Provider<ApiManager> apiProvider, Provider<HubDatabase> databaseProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<RoutingManager> routerProvider) {
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public FinishedTripDetailsViewModel get() {
    // Resolution order is API, database, preferences, router; a get that throws stops the rest.
    return newInstance(apiProvider.get(), databaseProvider.get(), sharedPreferencesProvider.get(), routerProvider.get());
  }

  public static FinishedTripDetailsViewModel_Factory create(Provider<ApiManager> apiProvider, Provider<HubDatabase> databaseProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<RoutingManager> routerProvider) {
    return new FinishedTripDetailsViewModel_Factory(apiProvider, databaseProvider, sharedPreferencesProvider, routerProvider);
  }

  /**
   * Parameter order must match the FinishedTripDetailsViewModel constructor; each call makes a new
   * view-model object.
   */
  public static FinishedTripDetailsViewModel newInstance(ApiManager api, HubDatabase database, SharedPreferences sharedPreferences, RoutingManager router) {
    return new FinishedTripDetailsViewModel(api, database, sharedPreferences, router);
  }
}
