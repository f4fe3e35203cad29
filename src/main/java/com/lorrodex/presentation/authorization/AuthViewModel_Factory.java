/*
 * Builds AuthViewModel objects for Dagger from three providers: the API manager, SharedPreferences
 * and the RoutingManager. get() resolves them at call time and passes them to newInstance, which
 * calls the constructor directly. The static newInstance can also be used on its own when the
 * three dependencies are already available.
 */
package com.lorrodex.presentation.authorization;

import android.content.SharedPreferences;

import com.lorrodex.network.ApiManager;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  public AuthViewModel_Factory(Provider<ApiManager> apiManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public AuthViewModel get() {
    // A new AuthViewModel is made on every get(); the arguments follow the constructor's order of
    // API manager, preferences, router.
    return newInstance(apiManagerProvider.get(), sharedPreferencesProvider.get(), routerProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<ApiManager> apiManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    return new AuthViewModel_Factory(apiManagerProvider, sharedPreferencesProvider, routerProvider);
  }

  public static AuthViewModel newInstance(ApiManager apiManager, SharedPreferences sharedPreferences,
      RoutingManager router) {
    return new AuthViewModel(apiManager, sharedPreferences, router);
  }
}
