/*
 * Assembles an OkHttpClient from an AuthInterceptor and an HttpLoggingInterceptor. get() resolves
 * both from their providers, and NetworkModule.provideRestOkHttpClient combines them, with a null
 * result rejected.
 */
package com.lorrodex.di;

import com.lorrodex.common.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Its OkHttpClient output matches the client type that the three Retrofit factories and the
 * socket-manager factory take. Which client they actually receive depends on how the graph is
 * wired.
 */
public final class NetworkModule_ProvideRestOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_ProvideRestOkHttpClientFactory(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The auth interceptor is resolved before the logging one, but how the two are ordered on the
    // client is decided in NetworkModule.
    return provideRestOkHttpClient(authInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideRestOkHttpClientFactory create(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_ProvideRestOkHttpClientFactory(authInterceptorProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideRestOkHttpClient(AuthInterceptor authInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNull(NetworkModule.provideRestOkHttpClient(authInterceptor, httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
