/*
 * Turns a Retrofit, resolved from its provider on each get(), into an OSMRouteService through
 * NetworkModule.provideOSMRouteService.
 */
package com.lorrodex.di;

import com.lorrodex.network.services.OSMRouteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The Retrofit type alone does not say which of the package's Retrofit factories supplies it; that
 * choice is made where this factory is wired.
 */
public final class NetworkModule_ProvideOSMRouteServiceFactory implements Factory<OSMRouteService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideOSMRouteServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OSMRouteService get() {
    return provideOSMRouteService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideOSMRouteServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideOSMRouteServiceFactory(retrofitProvider);
  }

  public static OSMRouteService provideOSMRouteService(Retrofit retrofit) {
    // A null service throws a NullPointerException.
    return Preconditions.checkNotNull(NetworkModule.provideOSMRouteService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
