/*
 * Builds MapRepository objects from a database, an API manager and shared preferences. The
 * constructor and create only store the three providers, so nothing is resolved when this factory
 * is made. Each get call asks every provider for its value at that moment and hands the three
 * values to newInstance, which calls the MapRepository constructor.
 */
package com.lorrodex.presentation.map;

import android.content.SharedPreferences;

import com.lorrodex.network.ApiManager;
import com.lorrodex.persistence.HubDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapRepository_Factory implements Factory<MapRepository> {
  private final Provider<HubDatabase> databaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public MapRepository_Factory(Provider<HubDatabase> databaseProvider,
      Provider<ApiManager> apiManagerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.databaseProvider = databaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * No repository is kept here, so each call returns a new MapRepository built from whatever the
   * providers return at that time.
   */
  @Override
  public MapRepository get() {
    return newInstance(databaseProvider.get(), apiManagerProvider.get(), sharedPreferencesProvider.get());
  }

  public static MapRepository_Factory create(Provider<HubDatabase> databaseProvider,
      Provider<ApiManager> apiManagerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MapRepository_Factory(databaseProvider, apiManagerProvider, sharedPreferencesProvider);
  }

  /**
   * Arguments go to the MapRepository constructor in this order: database, API manager, shared
   * preferences.
   */
  public static MapRepository newInstance(HubDatabase database, ApiManager apiManager,
      SharedPreferences sharedPreferences) {
    return new MapRepository(database, apiManager, sharedPreferences);
  }
}
