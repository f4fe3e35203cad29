/*
 * Builds DebtViewModel objects for Dagger as a Factory. The four providers given at construction
 * are stored. Each get() call reads one value from each of them, in the order api, shared
 * preferences, router, application, and passes them to newInstance, which calls the DebtViewModel
 * constructor directly.
 */
package com.lorrodex.presentation.debt;

import android.app.Application;
import android.content.SharedPreferences;

import com.lorrodex.network.ApiManager;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebtViewModel_Factory implements Factory<DebtViewModel> {
  private final Provider<ApiManager> apiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  private final Provider<Application> applicationProvider;

  public DebtViewModel_Factory(Provider<ApiManager> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider, Provider<Application> applicationProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call constructs a new DebtViewModel, because this class keeps no instance between calls.
   */
  @Override
  public DebtViewModel get() {
    return newInstance(apiProvider.get(), sharedPreferencesProvider.get(), routerProvider.get(), applicationProvider.get());
  }

  public static DebtViewModel_Factory create(Provider<ApiManager> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider, Provider<Application> applicationProvider) {
    return new DebtViewModel_Factory(apiProvider, sharedPreferencesProvider, routerProvider, applicationProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the view model without going
   * through any Provider.
   */
  public static DebtViewModel newInstance(ApiManager api, SharedPreferences sharedPreferences,
      RoutingManager router, Application application) {
    return new DebtViewModel(api, sharedPreferences, router, application);
  }
}
