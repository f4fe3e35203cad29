/*
 * Builds a new ProfileViewModel from five dependencies: the API manager, the database, the
 * Application, shared preferences and the routing manager, each fetched from its own provider. The
 * constructor and create only store the providers, and nothing is resolved until get() runs. get()
 * resolves all five providers and passes them to newInstance. newInstance holds the single
 * constructor call, so callers that already have the values can use it directly.
 */
package com.lorrodex.presentation.profile;

import android.app.Application;
import android.content.SharedPreferences;

import com.lorrodex.network.ApiManager;
import com.lorrodex.persistence.HubDatabase;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<HubDatabase> hubDatabaseProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * This field supplies the RoutingManager, which is passed last as the router argument.
   */
  private final Provider<RoutingManager> routerProvider;

  public ProfileViewModel_Factory(
      Provider<ApiManager> apiManagerProvider,
      Provider<HubDatabase> hubDatabaseProvider,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.hubDatabaseProvider = hubDatabaseProvider;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Providers are read in the constructor's parameter order, so a provider that throws stops the
    // build before later ones are touched. Each call returns a fresh ProfileViewModel, with no
    // caching.
    return newInstance(
        apiManagerProvider.get(),
        hubDatabaseProvider.get(),
        applicationProvider.get(),
        sharedPreferencesProvider.get(),
        routerProvider.get());
  }

  /**
   * Equivalent to calling the constructor; none of the providers are resolved here.
   */
  public static ProfileViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider,
      Provider<HubDatabase> hubDatabaseProvider,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    return new ProfileViewModel_Factory(
        apiManagerProvider,
        hubDatabaseProvider,
        applicationProvider,
        sharedPreferencesProvider,
        routerProvider);
  }

  public static ProfileViewModel newInstance(
      ApiManager apiManager,
      HubDatabase hubDatabase,
      Application application,
      SharedPreferences sharedPreferences,
      RoutingManager router) {
    return new ProfileViewModel(
        apiManager, hubDatabase, application, sharedPreferences, router);
  }
}
