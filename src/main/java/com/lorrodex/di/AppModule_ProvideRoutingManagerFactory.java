/*
 * Builds a RoutingManager for the graph from a HubRouter, which get() fetches from its provider
 * before calling AppModule.provideRoutingManager.
 */
package com.lorrodex.di;

import com.lorrodex.common.HubRouter;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRoutingManagerFactory implements Factory<RoutingManager> {
  private final Provider<HubRouter> routerProvider;

  public AppModule_ProvideRoutingManagerFactory(Provider<HubRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public RoutingManager get() {
    // The router is resolved first, so any exception thrown by the HubRouter provider surfaces
    // here before the module method runs.
    return provideRoutingManager(routerProvider.get());
  }

  public static AppModule_ProvideRoutingManagerFactory create(Provider<HubRouter> routerProvider) {
    return new AppModule_ProvideRoutingManagerFactory(routerProvider);
  }

  public static RoutingManager provideRoutingManager(HubRouter router) {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.provideRoutingManager(router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
