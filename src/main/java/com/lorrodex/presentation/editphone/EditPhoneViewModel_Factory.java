/*
 * Creates EditPhoneViewModel objects from an ApiManager, SharedPreferences and a RoutingManager,
 * with no repository or database. The constructor and create only store the providers; get
 * resolves all three when called and forwards them to newInstance, which calls the view-model
 * constructor.
 */
package com.lorrodex.presentation.editphone;

import android.content.SharedPreferences;

import com.lorrodex.network.ApiManager;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPhoneViewModel_Factory implements Factory<EditPhoneViewModel> {
  private final Provider<ApiManager> apiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  public EditPhoneViewModel_Factory(Provider<ApiManager> apiProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<RoutingManager> routerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public EditPhoneViewModel get() {
    // Resolution runs left to right: API, preferences, router. A failure in one get stops the
    // later ones.
    return newInstance(apiProvider.get(), sharedPreferencesProvider.get(), routerProvider.get());
  }

  public static EditPhoneViewModel_Factory create(Provider<ApiManager> apiProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<RoutingManager> routerProvider) {
    return new EditPhoneViewModel_Factory(apiProvider, sharedPreferencesProvider, routerProvider);
  }

  /**
   * Parameter order must match the EditPhoneViewModel constructor; each call makes a new
   * view-model object.
   */
  public static EditPhoneViewModel newInstance(ApiManager api, SharedPreferences sharedPreferences, RoutingManager router) {
    return new EditPhoneViewModel(api, sharedPreferences, router);
  }
}
