/*
 * Supplies a Retrofit built by NetworkModule.provideTaxiRetrofit from an OkHttpClient and a Gson
 * taken from their providers at each get(). The static provideTaxiRetrofit lets callers skip the
 * providers and pass the objects themselves.
 */
package com.lorrodex.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTaxiRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideTaxiRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are called in argument order, client first, each time a Retrofit is
    // requested; this class caches nothing.
    return provideTaxiRetrofit(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideTaxiRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideTaxiRetrofitFactory(okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideTaxiRetrofit(OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNull(NetworkModule.provideTaxiRetrofit(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
