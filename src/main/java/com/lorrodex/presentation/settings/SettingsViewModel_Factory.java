/*
 * Builds SettingsViewModel instances from five providers. get() pulls one value from each provider
 * and passes them to newInstance. newInstance calls the view model's constructor, so code that
 * already holds the five dependencies can skip the providers. The factory stores only the
 * providers and caches no view model.
 */
package com.lorrodex.presentation.settings;

import android.app.Application;
import android.content.SharedPreferences;

import com.lorrodex.network.ApiManager;
import com.lorrodex.persistence.HubDatabase;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<ApiManager> apiProvider;

  private final Provider<HubDatabase> hubDatabaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  private final Provider<Application> applicationProvider;

  public SettingsViewModel_Factory(
      Provider<ApiManager> apiProvider,
      Provider<HubDatabase> hubDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider,
      Provider<Application> applicationProvider) {
    this.apiProvider = apiProvider;
    this.hubDatabaseProvider = hubDatabaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call constructs a new SettingsViewModel. Java evaluates the arguments left to right, so
   * the providers are asked in the order api, database, preferences, router, application. If one
   * provider throws, the providers after it are not called.
   */
  @Override
  public SettingsViewModel get() {
    return newInstance(
        apiProvider.get(),
        hubDatabaseProvider.get(),
        sharedPreferencesProvider.get(),
        routerProvider.get(),
        applicationProvider.get());
  }

  /**
   * Static counterpart of the constructor. It stores the providers without checking them, so a
   * null provider fails only when get() is called.
   */
  public static SettingsViewModel_Factory create(
      Provider<ApiManager> apiProvider,
      Provider<HubDatabase> hubDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider,
      Provider<Application> applicationProvider) {
    return new SettingsViewModel_Factory(
        apiProvider,
        hubDatabaseProvider,
        sharedPreferencesProvider,
        routerProvider,
        applicationProvider);
  }

  /**
   * The parameter order must match the SettingsViewModel constructor, because the arguments are
   * forwarded one for one. Swapping two parameters of the same type would compile and still wire
   * the wrong objects.
   */
  public static SettingsViewModel newInstance(
      ApiManager api,
      HubDatabase hubDatabase,
      SharedPreferences sharedPreferences,
      RoutingManager router,
      Application application) {
    return new SettingsViewModel(
        api, hubDatabase, sharedPreferences, router, application);
  }
}
