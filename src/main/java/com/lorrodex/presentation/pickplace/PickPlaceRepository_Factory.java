/*
 * Builds PickPlaceRepository instances under Dagger's Factory contract. It stores providers for
 * the database, API manager and preferences, and it reads them only in get. get forwards the three
 * values to newInstance, which alone calls the repository's constructor. Because this class is a
 * Provider of PickPlaceRepository, it can itself serve as the repository provider of
 * PickPlaceViewModel_Factory.
 */
package com.lorrodex.presentation.pickplace;

import android.content.SharedPreferences;

import com.lorrodex.network.ApiManager;
import com.lorrodex.persistence.HubDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickPlaceRepository_Factory implements Factory<PickPlaceRepository> {
  private final Provider<HubDatabase> databaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<SharedPreferences> prefsProvider;

  public PickPlaceRepository_Factory(Provider<HubDatabase> databaseProvider,
      Provider<ApiManager> apiManagerProvider, Provider<SharedPreferences> prefsProvider) {
    this.databaseProvider = databaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PickPlaceRepository get() {
    // Each call requests all three dependencies again and returns a new repository; this class
    // keeps no instance.
    return newInstance(databaseProvider.get(), apiManagerProvider.get(), prefsProvider.get());
  }

  public static PickPlaceRepository_Factory create(Provider<HubDatabase> databaseProvider,
      Provider<ApiManager> apiManagerProvider, Provider<SharedPreferences> prefsProvider) {
    return new PickPlaceRepository_Factory(databaseProvider, apiManagerProvider, prefsProvider);
  }

  public static PickPlaceRepository newInstance(HubDatabase database, ApiManager apiManager,
      SharedPreferences prefs) {
    return new PickPlaceRepository(database, apiManager, prefs);
  }
}
