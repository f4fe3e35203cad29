/*
 * Exposes NetworkModule.provideRestLoggingInterceptor through one shared factory object, since the
 * interceptor needs no inputs.
 */
package com.lorrodex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideRestLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideRestLoggingInterceptor();
  }

  public static NetworkModule_ProvideRestLoggingInterceptorFactory create() {
    // Every call returns the same factory, but each get() still calls the module, so interceptor
    // instances are shared only if the module itself shares them.
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideRestLoggingInterceptor() {
    return Preconditions.checkNotNull(NetworkModule.provideRestLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideRestLoggingInterceptorFactory INSTANCE = new NetworkModule_ProvideRestLoggingInterceptorFactory();
  }
}
