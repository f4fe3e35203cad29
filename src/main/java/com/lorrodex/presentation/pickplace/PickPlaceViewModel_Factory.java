/*
 * Builds PickPlaceViewModel instances under Dagger's Factory contract, wiring together seven
 * dependencies. These are a PickPlaceRepository, preferences, a bounds validator, a
 * FusedLocationProviderClient from Google Play services location, the application, a routing
 * manager and a toaster. The providers are stored at construction and left unread until get, which
 * resolves each one once and forwards the values to newInstance, the single caller of the view
 * model's constructor. The repository provider can be a PickPlaceRepository_Factory, so one get
 * here may also build a new repository, depending on what provider is passed in.
 */
package com.lorrodex.presentation.pickplace;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.lorrodex.common.BoundsValidator;
import com.lorrodex.common.Toaster;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickPlaceViewModel_Factory implements Factory<PickPlaceViewModel> {
  private final Provider<PickPlaceRepository> repositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<BoundsValidator> boundsValidatorProvider;

  private final Provider<FusedLocationProviderClient> locationClientProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RoutingManager> routingManagerProvider;

  private final Provider<Toaster> toasterProvider;

  /**
   * Every parameter has a distinct type, so a mix-up in argument order is caught at compile time;
   * no null checks are made, and a null provider fails only when get runs.
   */
  public PickPlaceViewModel_Factory(Provider<PickPlaceRepository> repositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BoundsValidator> boundsValidatorProvider,
      Provider<FusedLocationProviderClient> locationClientProvider,
      Provider<Application> applicationProvider,
      Provider<RoutingManager> routingManagerProvider, Provider<Toaster> toasterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.boundsValidatorProvider = boundsValidatorProvider;
    this.locationClientProvider = locationClientProvider;
    this.applicationProvider = applicationProvider;
    this.routingManagerProvider = routingManagerProvider;
    this.toasterProvider = toasterProvider;
  }

  @Override
  public PickPlaceViewModel get() {
    // Providers are resolved left to right in the constructor's parameter order; a provider that
    // throws stops the sequence, and no view model is built.
    return newInstance(repositoryProvider.get(), sharedPreferencesProvider.get(),
        boundsValidatorProvider.get(), locationClientProvider.get(), applicationProvider.get(),
        routingManagerProvider.get(), toasterProvider.get());
  }

  /**
   * Static wrapper around the constructor that takes the same seven providers in the same order
   * and adds no extra checks.
   */
  public static PickPlaceViewModel_Factory create(
      Provider<PickPlaceRepository> repositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BoundsValidator> boundsValidatorProvider,
      Provider<FusedLocationProviderClient> locationClientProvider,
      Provider<Application> applicationProvider,
      Provider<RoutingManager> routingManagerProvider, Provider<Toaster> toasterProvider) {
    return new PickPlaceViewModel_Factory(repositoryProvider, sharedPreferencesProvider,
        boundsValidatorProvider, locationClientProvider, applicationProvider, routingManagerProvider,
        toasterProvider);
  }

  /**
   * Direct construction path that takes values already resolved, for callers that build the view
   * model without providers; it is also the path get takes.
   */
  public static PickPlaceViewModel newInstance(PickPlaceRepository repository,
      SharedPreferences sharedPreferences, BoundsValidator boundsValidator,
      FusedLocationProviderClient locationClient, Application application,
      RoutingManager routingManager, Toaster toaster) {
    return new PickPlaceViewModel(repository, sharedPreferences, boundsValidator, locationClient,
        application, routingManager, toaster);
  }
}
