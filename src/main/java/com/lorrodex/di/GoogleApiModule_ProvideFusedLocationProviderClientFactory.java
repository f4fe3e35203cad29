/*
 * Provides a Google Play services FusedLocationProviderClient: on each get(), a Context is fetched
 * from its provider and passed to GoogleApiModule.provideFusedLocationProviderClient.
 */
package com.lorrodex.di;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delegates to GoogleApiModule, not AppModule, so any change to how the location client is built
 * belongs there. This class only forwards the Context and checks the result.
 */
public final class GoogleApiModule_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final Provider<Context> contextProvider;

  public GoogleApiModule_ProvideFusedLocationProviderClientFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideFusedLocationProviderClient(contextProvider.get());
  }

  public static GoogleApiModule_ProvideFusedLocationProviderClientFactory create(
      Provider<Context> contextProvider) {
    return new GoogleApiModule_ProvideFusedLocationProviderClientFactory(contextProvider);
  }

  public static FusedLocationProviderClient provideFusedLocationProviderClient(Context context) {
    // A null client throws a NullPointerException with this message.
    return Preconditions.checkNotNull(GoogleApiModule.provideFusedLocationProviderClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
