/*
 * Builds PhotoViewerViewModel instances under Dagger's Factory contract. Three providers, for the
 * API manager, preferences and router, are stored and not read until get. get resolves each
 * provider once and passes the values to newInstance, the single caller of the view model's
 * constructor.
 */
package com.lorrodex.presentation.photoviewer;

import android.content.SharedPreferences;

import com.lorrodex.network.ApiManager;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoViewerViewModel_Factory implements Factory<PhotoViewerViewModel> {
  private final Provider<ApiManager> apiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  public PhotoViewerViewModel_Factory(
      Provider<ApiManager> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public PhotoViewerViewModel get() {
    // Every call produces a separate PhotoViewerViewModel from freshly requested provider values;
    // no instance is retained.
    return newInstance(apiProvider.get(), sharedPreferencesProvider.get(), routerProvider.get());
  }

  public static PhotoViewerViewModel_Factory create(
      Provider<ApiManager> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    return new PhotoViewerViewModel_Factory(apiProvider, sharedPreferencesProvider, routerProvider);
  }

  /**
   * Direct construction path that takes already-resolved values in the order API manager,
   * preferences, router.
   */
  public static PhotoViewerViewModel newInstance(
      ApiManager api,
      SharedPreferences sharedPreferences,
      RoutingManager router) {
    return new PhotoViewerViewModel(api, sharedPreferences, router);
  }
}
