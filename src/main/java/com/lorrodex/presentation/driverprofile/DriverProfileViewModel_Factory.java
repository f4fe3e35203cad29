/*
 * Creates DriverProfileViewModel objects from four dependencies: an ApiManager, a
 * DriverProfileRepository, SharedPreferences and a RoutingManager. The constructor and create only
 * store the providers. get resolves all four at call time, in field order, and forwards them to
 * newInstance, which calls the view-model constructor.
 */
package com.lorrodex.presentation.driverprofile;

import android.content.SharedPreferences;

import com.lorrodex.network.ApiManager;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverProfileViewModel_Factory implements Factory<DriverProfileViewModel> {
  private final Provider<ApiManager> apiProvider;

  /**
   * The repository comes through its own provider, so whatever builds it runs each time get is
   * called, not when this factory is made.
   */
  private final Provider<DriverProfileRepository> repositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  public DriverProfileViewModel_Factory(Provider<ApiManager> apiProvider, Provider<DriverProfileRepository> repositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<RoutingManager> routerProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public DriverProfileViewModel get() {
    // Providers are resolved left to right; if one get throws, the later ones are not called and
    // no view model is built.
    return newInstance(apiProvider.get(), repositoryProvider.get(), sharedPreferencesProvider.get(), routerProvider.get());
  }

  public static DriverProfileViewModel_Factory create(Provider<ApiManager> apiProvider, Provider<DriverProfileRepository> repositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<RoutingManager> routerProvider) {
    return new DriverProfileViewModel_Factory(apiProvider, repositoryProvider, sharedPreferencesProvider, routerProvider);
  }

  /**
   * Parameters follow the view-model constructor's order; since all four types differ, a mismatch
   * on either side fails to compile.
   */
  public static DriverProfileViewModel newInstance(ApiManager api, DriverProfileRepository repository, SharedPreferences sharedPreferences, RoutingManager router) {
    return new DriverProfileViewModel(api, repository, sharedPreferences, router);
  }
}
