/*
 * Produces the Retrofit that NetworkModule.provideOSMRouteRetrofit builds from an OkHttpClient and
 * a Gson, both resolved from their providers whenever get() runs.
 */
package com.lorrodex.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The OSMRouteService factory takes a Provider<Retrofit>, and it gets this particular Retrofit
 * only if the graph hands it this factory's output.
 */
public final class NetworkModule_ProvideOSMRouteRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideOSMRouteRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are consulted on each call, and no result is cached here.
    return provideOSMRouteRetrofit(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideOSMRouteRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideOSMRouteRetrofitFactory(okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideOSMRouteRetrofit(OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNull(NetworkModule.provideOSMRouteRetrofit(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
