/*
 * Supplies the HttpLoggingInterceptor for web-socket traffic by calling
 * NetworkModule.provideWebSocketLoggingInterceptor, which takes no inputs, so the factory holds no
 * state.
 */
package com.lorrodex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideWebSocketLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideWebSocketLoggingInterceptor();
  }

  public static NetworkModule_ProvideWebSocketLoggingInterceptorFactory create() {
    // Returns one shared factory from InstanceHolder, created the first time the holder class is
    // loaded.
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideWebSocketLoggingInterceptor() {
    return Preconditions.checkNotNull(NetworkModule.provideWebSocketLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideWebSocketLoggingInterceptorFactory INSTANCE = new NetworkModule_ProvideWebSocketLoggingInterceptorFactory();
  }
}
