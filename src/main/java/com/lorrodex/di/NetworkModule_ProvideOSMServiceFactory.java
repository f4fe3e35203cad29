/*
 * Turns a Retrofit, resolved from its provider on every get(), into an OSMService by calling
 * NetworkModule.provideOSMService.
 */
package com.lorrodex.di;

import com.lorrodex.network.services.OSMService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideOSMServiceFactory implements Factory<OSMService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideOSMServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OSMService get() {
    // Which Retrofit arrives here depends on the provider passed to create(), not on this class.
    return provideOSMService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideOSMServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideOSMServiceFactory(retrofitProvider);
  }

  public static OSMService provideOSMService(Retrofit retrofit) {
    // A null service from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.provideOSMService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
