/*
 * Creates the SocketManager by passing an OkHttpClient and a Gson to
 * NetworkModule.provideSocketManager. Both are resolved from their providers on each get().
 */
package com.lorrodex.di;

import com.google.gson.Gson;
import com.lorrodex.network.SocketManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Takes the same input types as the Retrofit factories, so a change to the OkHttpClient or Gson
 * binding may reach the SocketManager as well as any Retrofit built from them.
 */
public final class NetworkModule_ProvideSocketManagerFactory implements Factory<SocketManager> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideSocketManagerFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SocketManager get() {
    return provideSocketManager(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideSocketManagerFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideSocketManagerFactory(okHttpClientProvider, gsonProvider);
  }

  public static SocketManager provideSocketManager(OkHttpClient okHttpClient, Gson gson) {
    // A null manager throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(NetworkModule.provideSocketManager(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
