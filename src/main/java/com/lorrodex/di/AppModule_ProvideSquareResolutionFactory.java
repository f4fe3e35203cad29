/*
 * Supplies a second Pair<Integer, Integer>, which AppModule.provideSquareResolution computes from
 * a Context taken from the provider on every get().
 */
package com.lorrodex.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

public final class AppModule_ProvideSquareResolutionFactory implements Factory<Pair<Integer, Integer>> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSquareResolutionFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Pair<Integer, Integer> get() {
    // Nothing is memoised, so repeated get() calls rerun the module computation with whatever
    // Context the provider returns at that moment.
    return provideSquareResolution(contextProvider.get());
  }

  public static AppModule_ProvideSquareResolutionFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSquareResolutionFactory(contextProvider);
  }

  public static Pair<Integer, Integer> provideSquareResolution(Context context) {
    // A null pair is turned into a NullPointerException.
    return Preconditions.checkNotNull(AppModule.provideSquareResolution(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
