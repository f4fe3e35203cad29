/*
 * Builds the OkHttpClient for web sockets by taking an HttpLoggingInterceptor from its provider
 * and passing it to NetworkModule.provideWebSocketOkHttpClient. create() wraps the provider, and
 * the static method accepts an interceptor directly; a null client from the module raises a
 * NullPointerException.
 */
package com.lorrodex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideWebSocketOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_ProvideWebSocketOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get() calls the module again with a freshly requested interceptor; this class keeps no
    // client of its own.
    return provideWebSocketOkHttpClient(httpLoggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideWebSocketOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_ProvideWebSocketOkHttpClientFactory(httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideWebSocketOkHttpClient(
      HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNull(NetworkModule.provideWebSocketOkHttpClient(httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
