/*
 * Bridges a HubDatabase provider to AppModule.provideBoundsVerifier so the graph can obtain a
 * BoundsValidator. get() resolves the database first, then builds the validator through the static
 * method, which other code may also call directly with a database it already holds.
 */
package com.lorrodex.di;

import com.lorrodex.common.BoundsValidator;
import com.lorrodex.persistence.HubDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBoundsVerifierFactory implements Factory<BoundsValidator> {
  private final Provider<HubDatabase> hubDatabaseProvider;

  public AppModule_ProvideBoundsVerifierFactory(Provider<HubDatabase> hubDatabaseProvider) {
    this.hubDatabaseProvider = hubDatabaseProvider;
  }

  @Override
  public BoundsValidator get() {
    return provideBoundsVerifier(hubDatabaseProvider.get());
  }

  public static AppModule_ProvideBoundsVerifierFactory create(
      Provider<HubDatabase> hubDatabaseProvider) {
    return new AppModule_ProvideBoundsVerifierFactory(hubDatabaseProvider);
  }

  public static BoundsValidator provideBoundsVerifier(HubDatabase hubDatabase) {
    // If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
    // with this message, so callers never receive null.
    return Preconditions.checkNotNull(AppModule.provideBoundsVerifier(hubDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
