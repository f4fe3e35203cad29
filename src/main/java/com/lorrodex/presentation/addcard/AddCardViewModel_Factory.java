/*
 * Builds AddCardViewModel objects for Dagger from a SharedPreferences provider and a
 * RoutingManager provider. get() resolves both providers at call time and hands them to
 * newInstance, which can also be called directly when the two dependencies are already at hand.
 */
package com.lorrodex.presentation.addcard;

import android.content.SharedPreferences;

import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCardViewModel_Factory implements Factory<AddCardViewModel> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  public AddCardViewModel_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<RoutingManager> routerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public AddCardViewModel get() {
    // Every get() builds a new view model, and the argument order (preferences, then router) must
    // match AddCardViewModel's constructor.
    return newInstance(sharedPreferencesProvider.get(), routerProvider.get());
  }

  public static AddCardViewModel_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<RoutingManager> routerProvider) {
    return new AddCardViewModel_Factory(sharedPreferencesProvider, routerProvider);
  }

  public static AddCardViewModel newInstance(SharedPreferences sharedPreferences,
      RoutingManager router) {
    return new AddCardViewModel(sharedPreferences, router);
  }
}
