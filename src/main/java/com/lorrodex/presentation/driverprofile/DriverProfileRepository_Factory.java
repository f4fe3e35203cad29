/*
 * Builds DriverProfileRepository objects from a HubDatabase and an ApiManager. get resolves both
 * providers at call time and passes them to newInstance, which callers that already hold the two
 * objects can also call directly.
 */
package com.lorrodex.presentation.driverprofile;

import com.lorrodex.network.ApiManager;
import com.lorrodex.persistence.HubDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverProfileRepository_Factory implements Factory<DriverProfileRepository> {
  private final Provider<HubDatabase> databaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  public DriverProfileRepository_Factory(Provider<HubDatabase> databaseProvider, Provider<ApiManager> apiManagerProvider) {
    this.databaseProvider = databaseProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public DriverProfileRepository get() {
    return newInstance(databaseProvider.get(), apiManagerProvider.get());
  }

  public static DriverProfileRepository_Factory create(Provider<HubDatabase> databaseProvider, Provider<ApiManager> apiManagerProvider) {
    return new DriverProfileRepository_Factory(databaseProvider, apiManagerProvider);
  }

  /**
   * Argument order must match the repository constructor; each call makes a new repository object.
   */
  public static DriverProfileRepository newInstance(HubDatabase database, ApiManager apiManager) {
    return new DriverProfileRepository(database, apiManager);
  }
}
