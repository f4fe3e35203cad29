/*
 * Creates ChangePhoneVerificationViewModel instances from an ApiManager, SharedPreferences and a
 * RoutingManager. Callers get the factory through create or the constructor, then call get()
 * whenever they need a view model. get() resolves the providers and then delegates to newInstance.
 */
package com.lorrodex.presentation.changephoneverification;

import android.content.SharedPreferences;

import com.lorrodex.network.ApiManager;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePhoneVerificationViewModel_Factory implements Factory<ChangePhoneVerificationViewModel> {
  private final Provider<ApiManager> apiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  public ChangePhoneVerificationViewModel_Factory(
      Provider<ApiManager> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ChangePhoneVerificationViewModel get() {
    // Providers are resolved in the order api, preferences, router. A failure in any of them
    // propagates out before the view model is built.
    return newInstance(apiProvider.get(), sharedPreferencesProvider.get(), routerProvider.get());
  }

  public static ChangePhoneVerificationViewModel_Factory create(
      Provider<ApiManager> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    return new ChangePhoneVerificationViewModel_Factory(apiProvider, sharedPreferencesProvider, routerProvider);
  }

  public static ChangePhoneVerificationViewModel newInstance(ApiManager api,
      SharedPreferences sharedPreferences, RoutingManager router) {
    // Plain constructor call with no argument checks in this method.
    return new ChangePhoneVerificationViewModel(api, sharedPreferences, router);
  }
}
