/*
 * Builds a Retrofit instance from an OkHttpClient and a Gson by delegating to
 * NetworkModule.provideGoogleRideRetrofit. Both inputs are taken from their providers on every
 * get().
 */
package com.lorrodex.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Three factories in this package return Retrofit. Wherever they share a component, Dagger needs
 * qualifiers to keep them apart, and each consumer must ask for the matching one.
 */
public final class NetworkModule_ProvideGoogleRideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideGoogleRideRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are resolved left to right: the client before the Gson.
    return provideGoogleRideRetrofit(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideGoogleRideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideGoogleRideRetrofitFactory(okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideGoogleRideRetrofit(OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNull(NetworkModule.provideGoogleRideRetrofit(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
