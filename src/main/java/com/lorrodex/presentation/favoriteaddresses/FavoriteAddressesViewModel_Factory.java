/*
 * Creates FavoriteAddressesViewModel objects from six dependencies: a HubDatabase, a
 * BoundsValidator, an ApiManager, SharedPreferences, a RoutingManager and a Toaster. The
 * constructor and create only store the providers. get resolves all six at call time and passes
 * them to newInstance, which calls the view-model constructor. Of the view-model factories here,
 * it is the only one that also takes a bounds validator and a toaster.
 */
package com.lorrodex.presentation.favoriteaddresses;

import android.content.SharedPreferences;

import com.lorrodex.common.BoundsValidator;
import com.lorrodex.common.Toaster;
import com.lorrodex.network.ApiManager;
import com.lorrodex.persistence.HubDatabase;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteAddressesViewModel_Factory implements Factory<FavoriteAddressesViewModel> {
  /**
   * The six provider fields are held in the same order as the constructor parameters, which get
   * and newInstance also follow.
   */
  private final Provider<HubDatabase> databaseProvider;

  private final Provider<BoundsValidator> boundsValidatorProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  private final Provider<Toaster> toasterProvider;

  public FavoriteAddressesViewModel_Factory(Provider<HubDatabase> databaseProvider, Provider<BoundsValidator> boundsValidatorProvider, Provider<ApiManager> apiManagerProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<RoutingManager> routerProvider, Provider<Toaster> toasterProvider) {
    this.databaseProvider = databaseProvider;
    this.boundsValidatorProvider = boundsValidatorProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
    this.toasterProvider = toasterProvider;
  }

  @Override
  public FavoriteAddressesViewModel get() {
    // Providers are resolved left to right: database, bounds validator, API manager, preferences,
    // router, toaster. If any get throws, the later ones are not called and no view model is
    // built.
    return newInstance(databaseProvider.get(), boundsValidatorProvider.get(), apiManagerProvider.get(), sharedPreferencesProvider.get(), routerProvider.get(), toasterProvider.get());
  }

  public static FavoriteAddressesViewModel_Factory create(Provider<HubDatabase> databaseProvider, Provider<BoundsValidator> boundsValidatorProvider, Provider<ApiManager> apiManagerProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<RoutingManager> routerProvider, Provider<Toaster> toasterProvider) {
    return new FavoriteAddressesViewModel_Factory(databaseProvider, boundsValidatorProvider, apiManagerProvider, sharedPreferencesProvider, routerProvider, toasterProvider);
  }

  /**
   * Parameter order must match the FavoriteAddressesViewModel constructor; because all six types
   * differ, a mismatch fails to compile rather than swapping values.
   */
  public static FavoriteAddressesViewModel newInstance(HubDatabase database, BoundsValidator boundsValidator, ApiManager apiManager, SharedPreferences sharedPreferences, RoutingManager router, Toaster toaster) {
    return new FavoriteAddressesViewModel(database, boundsValidator, apiManager, sharedPreferences, router, toaster);
  }
}
