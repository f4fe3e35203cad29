/*
 * Supplies a Pair of two Integers: each get() passes a Context from its provider to
 * AppModule.provideDensity.
 */
package com.lorrodex.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

/**
 * AppModule_ProvideSquareResolutionFactory also produces Pair<Integer, Integer>, so wherever both
 * are bound in one component, Dagger needs a qualifier to tell them apart.
 */
public final class AppModule_ProvideDensityFactory implements Factory<Pair<Integer, Integer>> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDensityFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Pair<Integer, Integer> get() {
    return provideDensity(contextProvider.get());
  }

  public static AppModule_ProvideDensityFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideDensityFactory(contextProvider);
  }

  public static Pair<Integer, Integer> provideDensity(Context context) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(AppModule.provideDensity(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
