/*
 * Produces the Retrofit that NetworkModule.provideOSMRetrofit builds from an OkHttpClient and a
 * Gson, both resolved from providers on each get().
 */
package com.lorrodex.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Same shape as the other two Retrofit factories. Only the module method differs, so whatever
 * distinguishes the instances lives in NetworkModule.
 */
public final class NetworkModule_ProvideOSMRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideOSMRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideOSMRetrofit(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideOSMRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideOSMRetrofitFactory(okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideOSMRetrofit(OkHttpClient okHttpClient, Gson gson) {
    // A null Retrofit is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(NetworkModule.provideOSMRetrofit(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
