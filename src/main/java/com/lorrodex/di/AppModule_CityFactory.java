/*
 * Supplies a String to the Dagger graph: each get() fetches a Context from its provider and passes
 * it to AppModule.city, and a null result is rejected instead of returned.
 */
package com.lorrodex.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_CityFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public AppModule_CityFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // A fresh Context is pulled on every call, and nothing is cached here.
    return city(contextProvider.get());
  }

  public static AppModule_CityFactory create(Provider<Context> contextProvider) {
    return new AppModule_CityFactory(contextProvider);
  }

  public static String city(Context context) {
    return Preconditions.checkNotNull(AppModule.city(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
