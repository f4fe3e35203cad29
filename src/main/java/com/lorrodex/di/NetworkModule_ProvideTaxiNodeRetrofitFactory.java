/*
 * Builds a Retrofit for injection: each get() pulls an OkHttpClient and a Gson from their
 * providers and passes them to NetworkModule.provideTaxiNodeRetrofit. create() wraps the two
 * providers, and the static provider method can be called directly with ready objects.
 */
package com.lorrodex.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTaxiNodeRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideTaxiNodeRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideTaxiNodeRetrofit(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideTaxiNodeRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideTaxiNodeRetrofitFactory(okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideTaxiNodeRetrofit(OkHttpClient okHttpClient, Gson gson) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so injection fails at once instead of passing null on.
    return Preconditions.checkNotNull(NetworkModule.provideTaxiNodeRetrofit(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
