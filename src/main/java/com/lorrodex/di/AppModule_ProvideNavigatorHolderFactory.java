/*
 * Derives the NavigatorHolder from a Cicerone<HubRouter>: get() takes the Cicerone from its
 * provider and lets AppModule.provideNavigatorHolder extract the holder, rejecting a null result.
 */
package com.lorrodex.di;

import be.multimedium.ciceron_3_to_x.cicerone.Cicerone;
import be.multimedium.ciceron_3_to_x.cicerone.NavigatorHolder;

import com.lorrodex.common.HubRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final Provider<Cicerone<HubRouter>> ciceroneProvider;

  public AppModule_ProvideNavigatorHolderFactory(Provider<Cicerone<HubRouter>> ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public NavigatorHolder get() {
    // The router factory consumes the same Cicerone provider type. If the wired provider returns
    // one shared Cicerone, the holder and the router come from the same instance; otherwise each
    // call may use a different one.
    return provideNavigatorHolder(ciceroneProvider.get());
  }

  public static AppModule_ProvideNavigatorHolderFactory create(
      Provider<Cicerone<HubRouter>> ciceroneProvider) {
    return new AppModule_ProvideNavigatorHolderFactory(ciceroneProvider);
  }

  public static NavigatorHolder provideNavigatorHolder(Cicerone<HubRouter> cicerone) {
    return Preconditions.checkNotNull(AppModule.provideNavigatorHolder(cicerone), "Cannot return null from a non-@Nullable @Provides method");
  }
}
