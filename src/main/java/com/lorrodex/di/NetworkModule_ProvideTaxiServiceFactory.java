/*
 * Produces a TaxiService from a provided Retrofit through NetworkModule.provideTaxiService, with
 * create() building the factory around that single provider.
 */
package com.lorrodex.di;

import com.lorrodex.network.services.TaxiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTaxiServiceFactory implements Factory<TaxiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTaxiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TaxiService get() {
    return provideTaxiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideTaxiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTaxiServiceFactory(retrofitProvider);
  }

  public static TaxiService provideTaxiService(Retrofit retrofit) {
    // A null service from the module stops injection with a NullPointerException carrying this
    // message instead of being handed to the consumer.
    return Preconditions.checkNotNull(NetworkModule.provideTaxiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
