/*
 * Exposes AppModule.provideCicerone as a factory with no inputs, so one stateless instance serves
 * every create() call, and each get() asks the module anew.
 */
package com.lorrodex.di;

import be.multimedium.ciceron_3_to_x.cicerone.Cicerone;

import com.lorrodex.common.HubRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCiceroneFactory implements Factory<Cicerone<HubRouter>> {
  @Override
  public Cicerone<HubRouter> get() {
    return provideCicerone();
  }

  public static AppModule_ProvideCiceroneFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Cicerone<HubRouter> provideCicerone() {
    return Preconditions.checkNotNull(AppModule.provideCicerone(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class is loaded only when create() first reads INSTANCE, and JVM class
   * initialisation runs once, so every caller gets the same object.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideCiceroneFactory INSTANCE = new AppModule_ProvideCiceroneFactory();
  }
}
