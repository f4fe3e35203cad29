/*
 * Turns the Retrofit from its provider into a TaxiService on each get() by calling
 * NetworkModule.provideTaxiNodeService. create() and the static provider method give the same
 * result, with or without a Provider.
 */
package com.lorrodex.di;

import com.lorrodex.network.services.TaxiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTaxiNodeServiceFactory implements Factory<TaxiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTaxiNodeServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TaxiService get() {
    // The provider is asked on every call, so which Retrofit is used depends on how that binding
    // is set up.
    return provideTaxiNodeService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideTaxiNodeServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTaxiNodeServiceFactory(retrofitProvider);
  }

  public static TaxiService provideTaxiNodeService(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetworkModule.provideTaxiNodeService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
