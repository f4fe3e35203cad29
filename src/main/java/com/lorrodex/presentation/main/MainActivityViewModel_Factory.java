/*
 * Builds MainActivityViewModel instances from five providers held since construction: API manager,
 * HubDatabase, Gson, SharedPreferences and RoutingManager. get resolves every provider in the
 * constructor's parameter order and passes the values to newInstance, the single place that
 * invokes the constructor. create is the static way to build the factory, and newInstance is the
 * static way to build a view model from values already in hand.
 */
package com.lorrodex.presentation.main;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorrodex.network.ApiManager;
import com.lorrodex.persistence.HubDatabase;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  /**
   * Like the other provider fields, only stored here and resolved in get.
   */
  private final Provider<HubDatabase> hubDatabaseProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  public MainActivityViewModel_Factory(
      Provider<ApiManager> apiManagerProvider,
      Provider<HubDatabase> hubDatabaseProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.hubDatabaseProvider = hubDatabaseProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Providers are called in the order listed, so if an earlier provider throws, the later ones
    // are not called and no view model is created.
    return newInstance(
        apiManagerProvider.get(),
        hubDatabaseProvider.get(),
        gsonProvider.get(),
        sharedPreferencesProvider.get(),
        routerProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider,
      Provider<HubDatabase> hubDatabaseProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    // Stores the five providers without resolving any; nothing is fetched until get is called.
    return new MainActivityViewModel_Factory(
        apiManagerProvider,
        hubDatabaseProvider,
        gsonProvider,
        sharedPreferencesProvider,
        routerProvider);
  }

  /**
   * Proxies {@link MainActivityViewModel#MainActivityViewModel(ApiManager, HubDatabase, Gson,
   * SharedPreferences, RoutingManager)}.
   */
  public static MainActivityViewModel newInstance(
      ApiManager apiManager,
      HubDatabase hubDatabase,
      Gson gson,
      SharedPreferences sharedPreferences,
      RoutingManager router) {
    // Every call makes a new MainActivityViewModel from the given values.
    return new MainActivityViewModel(
        apiManager, hubDatabase, gson, sharedPreferences, router);
  }
}
