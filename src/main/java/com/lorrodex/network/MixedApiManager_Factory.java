/*
 * Dagger factory that builds a MixedApiManager from four injected services: two TaxiService
 * instances, an OSMService and an OSMRouteService. Each call to get() calls get() on every
 * provider and hands the results to newInstance, which calls the constructor directly. Whether
 * instances are shared between managers therefore depends on the providers passed to create().
 */
package com.lorrodex.network;

import com.lorrodex.network.services.OSMRouteService;
import com.lorrodex.network.services.OSMService;
import com.lorrodex.network.services.TaxiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MixedApiManager_Factory implements Factory<MixedApiManager> {
  // Both taxi providers have the same type. Their order in the constructor, create and newInstance
  // alone decides which service arrives as the node argument, so swapping them would swap the
  // services without any compile error.
  private final Provider<TaxiService> nodeTaxiServiceProvider;

  private final Provider<TaxiService> taxiServiceProvider;

  private final Provider<OSMService> osmProvider;

  private final Provider<OSMRouteService> osmRouteProvider;

  public MixedApiManager_Factory(Provider<TaxiService> nodeTaxiServiceProvider,
      Provider<TaxiService> taxiServiceProvider, Provider<OSMService> osmProvider,
      Provider<OSMRouteService> osmRouteProvider) {
    this.nodeTaxiServiceProvider = nodeTaxiServiceProvider;
    this.taxiServiceProvider = taxiServiceProvider;
    this.osmProvider = osmProvider;
    this.osmRouteProvider = osmRouteProvider;
  }

  @Override
  public MixedApiManager get() {
    return newInstance(nodeTaxiServiceProvider.get(), taxiServiceProvider.get(), osmProvider.get(), osmRouteProvider.get());
  }

  public static MixedApiManager_Factory create(Provider<TaxiService> nodeTaxiServiceProvider,
      Provider<TaxiService> taxiServiceProvider, Provider<OSMService> osmProvider,
      Provider<OSMRouteService> osmRouteProvider) {
    return new MixedApiManager_Factory(nodeTaxiServiceProvider, taxiServiceProvider, osmProvider, osmRouteProvider);
  }

  public static MixedApiManager newInstance(TaxiService nodeTaxiService, TaxiService taxiService,
      OSMService osm, OSMRouteService osmRoute) {
    return new MixedApiManager(nodeTaxiService, taxiService, osm, osmRoute);
  }
}
