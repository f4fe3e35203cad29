/*
 * Builds RoutingManager objects for Dagger by wrapping the HubRouter taken from its single
 * provider. get() creates a new RoutingManager on every call, and newInstance does the same for a
 * router already in hand.
 */
package com.lorrodex.presentation.base;

import com.lorrodex.common.HubRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingManager_Factory implements Factory<RoutingManager> {
  private final Provider<HubRouter> routerProvider;

  public RoutingManager_Factory(Provider<HubRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public RoutingManager get() {
    return newInstance(routerProvider.get());
  }

  public static RoutingManager_Factory create(Provider<HubRouter> routerProvider) {
    return new RoutingManager_Factory(routerProvider);
  }

  public static RoutingManager newInstance(HubRouter router) {
    return new RoutingManager(router);
  }
}
