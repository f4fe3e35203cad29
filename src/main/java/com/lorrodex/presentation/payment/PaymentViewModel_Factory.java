/*
 * Builds PaymentViewModel instances under Dagger's Factory contract. The four providers are kept
 * untouched until get, which asks each one for a value and forwards the results to newInstance.
 * newInstance is the one place that calls the view model's constructor, so callers can either wrap
 * providers through create or build a view model directly from values they already hold.
 */
package com.lorrodex.presentation.payment;

import android.app.Application;
import android.content.SharedPreferences;

import com.lorrodex.network.ApiManager;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  public PaymentViewModel_Factory(
      Provider<ApiManager> apiManagerProvider,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Every call queries all four providers once and returns a newly constructed PaymentViewModel;
    // this class caches no instance between calls.
    return newInstance(
        apiManagerProvider.get(),
        applicationProvider.get(),
        sharedPreferencesProvider.get(),
        routerProvider.get());
  }

  public static PaymentViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    return new PaymentViewModel_Factory(
        apiManagerProvider, applicationProvider, sharedPreferencesProvider, routerProvider);
  }

  /**
   * Keeps the constructor call in one spot, so get and direct callers build the view model with
   * the same argument order: API manager, application, preferences, router.
   */
  public static PaymentViewModel newInstance(
      ApiManager apiManager,
      Application application,
      SharedPreferences sharedPreferences,
      RoutingManager router) {
    return new PaymentViewModel(apiManager, application, sharedPreferences, router);
  }
}
