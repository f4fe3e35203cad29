/*
 * Obtains the HubRouter from a Cicerone<HubRouter> that is fetched on each get(), and leaves the
 * extraction to AppModule.provideRouter.
 */
package com.lorrodex.di;

import be.multimedium.ciceron_3_to_x.cicerone.Cicerone;

import com.lorrodex.common.HubRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Its output type matches the Provider<HubRouter> that the routing-manager factory consumes, so a
 * RoutingManager can be built along the chain Cicerone, then router, then manager.
 */
public final class AppModule_ProvideRouterFactory implements Factory<HubRouter> {
  private final Provider<Cicerone<HubRouter>> ciceroneProvider;

  public AppModule_ProvideRouterFactory(Provider<Cicerone<HubRouter>> ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public HubRouter get() {
    return provideRouter(ciceroneProvider.get());
  }

  public static AppModule_ProvideRouterFactory create(Provider<Cicerone<HubRouter>> ciceroneProvider) {
    return new AppModule_ProvideRouterFactory(ciceroneProvider);
  }

  public static HubRouter provideRouter(Cicerone<HubRouter> cicerone) {
    // A null router is rejected with a NullPointerException.
    return Preconditions.checkNotNull(AppModule.provideRouter(cicerone), "Cannot return null from a non-@Nullable @Provides method");
  }
}
