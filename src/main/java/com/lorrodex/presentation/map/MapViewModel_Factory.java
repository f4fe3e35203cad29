/*
 * Builds MapViewModel objects from ten dependencies: the map repository, a bounds validator, a
 * socket manager, a fused location client, Gson, an API manager, shared preferences, a routing
 * manager, a toaster and the Application. Creating the factory, through the constructor or create,
 * only records the providers; none of them is called yet. Each get call resolves all ten providers
 * and passes the values to newInstance, which invokes the MapViewModel constructor with the same
 * parameter order. Code that already holds the dependencies can call newInstance directly and skip
 * the providers.
 */
package com.lorrodex.presentation.map;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.gson.Gson;
import com.lorrodex.common.BoundsValidator;
import com.lorrodex.common.Toaster;
import com.lorrodex.network.ApiManager;
import com.lorrodex.network.SocketManager;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final Provider<MapRepository> repositoryProvider;

  private final Provider<BoundsValidator> boundsValidatorProvider;

  private final Provider<SocketManager> socketManagerProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ApiManager> apiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  private final Provider<Toaster> toasterProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only stores the providers, so a provider that fails or is not ready yet causes no error here;
   * a failure surfaces on the first get.
   */
  public MapViewModel_Factory(Provider<MapRepository> repositoryProvider,
      Provider<BoundsValidator> boundsValidatorProvider,
      Provider<SocketManager> socketManagerProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<Gson> gsonProvider, Provider<ApiManager> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<RoutingManager> routerProvider,
      Provider<Toaster> toasterProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.boundsValidatorProvider = boundsValidatorProvider;
    this.socketManagerProvider = socketManagerProvider;
    this.fusedLocationClientProvider = fusedLocationClientProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
    this.toasterProvider = toasterProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Resolves the providers in the order the constructor declares them and builds a new
   * MapViewModel on every call, since this factory caches nothing.
   */
  @Override
  public MapViewModel get() {
    return newInstance(repositoryProvider.get(), boundsValidatorProvider.get(), socketManagerProvider.get(), fusedLocationClientProvider.get(), gsonProvider.get(), apiProvider.get(), sharedPreferencesProvider.get(), routerProvider.get(), toasterProvider.get(), applicationProvider.get());
  }

  /**
   * Does the same as the constructor; it only wraps the call so the factory can be obtained
   * through a static method.
   */
  public static MapViewModel_Factory create(Provider<MapRepository> repositoryProvider,
      Provider<BoundsValidator> boundsValidatorProvider,
      Provider<SocketManager> socketManagerProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<Gson> gsonProvider, Provider<ApiManager> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<RoutingManager> routerProvider,
      Provider<Toaster> toasterProvider, Provider<Application> applicationProvider) {
    return new MapViewModel_Factory(repositoryProvider, boundsValidatorProvider, socketManagerProvider, fusedLocationClientProvider, gsonProvider, apiProvider, sharedPreferencesProvider, routerProvider, toasterProvider, applicationProvider);
  }

  /**
   * The ten arguments must keep the MapViewModel constructor's order; several share no type with
   * one another, but a reorder among same-typed ones would not fail to compile.
   */
  public static MapViewModel newInstance(MapRepository repository, BoundsValidator boundsValidator,
      SocketManager socketManager, FusedLocationProviderClient fusedLocationClient, Gson gson,
      ApiManager api, SharedPreferences sharedPreferences, RoutingManager router, Toaster toaster,
      Application application) {
    return new MapViewModel(repository, boundsValidator, socketManager, fusedLocationClient, gson, api, sharedPreferences, router, toaster, application);
  }
}
