/*
 * Makes RegistrationViewModel instances from an API manager, shared preferences and a routing
 * manager, each read from its own provider. The constructor and create only keep the providers.
 * get() resolves all three and passes them to newInstance, the single place the view model
 * constructor is called.
 */
package com.lorrodex.presentation.registration;

import android.content.SharedPreferences;

import com.lorrodex.network.ApiManager;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  public RegistrationViewModel_Factory(
      Provider<ApiManager> apiManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // Providers are read in the constructor's parameter order: API manager, preferences, then
    // router. A new RegistrationViewModel is returned on every call, with no caching.
    return newInstance(
        apiManagerProvider.get(), sharedPreferencesProvider.get(), routerProvider.get());
  }

  public static RegistrationViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    return new RegistrationViewModel_Factory(
        apiManagerProvider, sharedPreferencesProvider, routerProvider);
  }

  public static RegistrationViewModel newInstance(
      ApiManager apiManager, SharedPreferences sharedPreferences, RoutingManager router) {
    // The arguments go straight through to the constructor unchanged.
    return new RegistrationViewModel(apiManager, sharedPreferences, router);
  }
}
