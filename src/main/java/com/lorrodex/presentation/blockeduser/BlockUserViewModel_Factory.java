/*
 * Builds BlockUserViewModel instances from an API manager, shared preferences and a routing
 * manager, each taken from its own provider. get() resolves all three providers when it is called
 * and passes the results to newInstance, which callers can also use directly when they already
 * hold the dependencies.
 */
package com.lorrodex.presentation.blockeduser;

import android.content.SharedPreferences;

import com.lorrodex.network.ApiManager;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockUserViewModel_Factory implements Factory<BlockUserViewModel> {
  private final Provider<ApiManager> apiProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<RoutingManager> routerProvider;

  public BlockUserViewModel_Factory(
      Provider<ApiManager> apiProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<RoutingManager> routerProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public BlockUserViewModel get() {
    // Each call resolves the providers again and returns a new view model; nothing is cached here.
    return newInstance(apiProvider.get(), prefsProvider.get(), routerProvider.get());
  }

  public static BlockUserViewModel_Factory create(
      Provider<ApiManager> apiProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<RoutingManager> routerProvider) {
    return new BlockUserViewModel_Factory(apiProvider, prefsProvider, routerProvider);
  }

  public static BlockUserViewModel newInstance(
      ApiManager api, SharedPreferences prefs, RoutingManager router) {
    return new BlockUserViewModel(api, prefs, router);
  }
}
