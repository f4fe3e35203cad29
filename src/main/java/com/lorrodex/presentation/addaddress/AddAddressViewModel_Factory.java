package com.lorrodex.presentation.addaddress;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.lorrodex.common.Toaster;
import com.lorrodex.network.ApiManager;
import com.lorrodex.presentation.base.RoutingManager;
import com.lorrodex.presentation.pickplace.PickPlaceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAddressViewModel_Factory implements Factory<AddAddressViewModel> {
  private final Provider<PickPlaceRepository> repoProvider;

  private final Provider<ApiManager> apiProvider;

  private final Provider<FusedLocationProviderClient> locationClientProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<RoutingManager> routerProvider;

  private final Provider<Toaster> toasterProvider;

  public AddAddressViewModel_Factory(
      Provider<PickPlaceRepository> repoProvider,
      Provider<ApiManager> apiProvider,
      Provider<FusedLocationProviderClient> locationClientProvider,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<RoutingManager> routerProvider,
      Provider<Toaster> toasterProvider) {
    this.repoProvider = repoProvider;
    this.apiProvider = apiProvider;
    this.locationClientProvider = locationClientProvider;
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
    this.routerProvider = routerProvider;
    this.toasterProvider = toasterProvider;
  }

  @Override
  public AddAddressViewModel get() {
    return newInstance(repoProvider.get(), apiProvider.get(), locationClientProvider.get(),
        applicationProvider.get(), prefsProvider.get(), routerProvider.get(), toasterProvider.get());
  }

  public static AddAddressViewModel_Factory create(
      Provider<PickPlaceRepository> repoProvider,
      Provider<ApiManager> apiProvider,
      Provider<FusedLocationProviderClient> locationClientProvider,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<RoutingManager> routerProvider,
      Provider<Toaster> toasterProvider) {
    return new AddAddressViewModel_Factory(repoProvider, apiProvider, locationClientProvider,
        applicationProvider, prefsProvider, routerProvider, toasterProvider);
  }

  public static AddAddressViewModel newInstance(PickPlaceRepository repo, ApiManager api,
      FusedLocationProviderClient locationClient, Application application,
      SharedPreferences prefs, RoutingManager router, Toaster toaster) {
    return new AddAddressViewModel(repo, api, locationClient, application, prefs, router, toaster);
  }
}
