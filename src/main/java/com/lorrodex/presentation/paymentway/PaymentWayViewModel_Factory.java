/*
 * Builds PaymentWayViewModel instances under Dagger's Factory contract. Four providers, for the
 * API manager, preferences, router and toaster, are held without being read until get is called.
 * get resolves each provider once and hands the values to newInstance, which alone invokes the
 * view model's constructor. The static create wraps providers, and newInstance builds from ready
 * values.
 */
package com.lorrodex.presentation.paymentway;

import android.content.SharedPreferences;

import com.lorrodex.common.Toaster;
import com.lorrodex.network.ApiManager;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentWayViewModel_Factory implements Factory<PaymentWayViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  private final Provider<Toaster> toasterProvider;

  public PaymentWayViewModel_Factory(
      Provider<ApiManager> apiManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider,
      Provider<Toaster> toasterProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
    this.toasterProvider = toasterProvider;
  }

  @Override
  public PaymentWayViewModel get() {
    // Each call resolves the four providers in this order and yields a new PaymentWayViewModel; a
    // provider that throws aborts construction before the view model exists.
    return newInstance(
        apiManagerProvider.get(),
        sharedPreferencesProvider.get(),
        routerProvider.get(),
        toasterProvider.get());
  }

  public static PaymentWayViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider,
      Provider<Toaster> toasterProvider) {
    return new PaymentWayViewModel_Factory(
        apiManagerProvider, sharedPreferencesProvider, routerProvider, toasterProvider);
  }

  /**
   * The parameter order here fixes the order get must use: API manager, preferences, router,
   * toaster.
   */
  public static PaymentWayViewModel newInstance(
      ApiManager apiManager,
      SharedPreferences sharedPreferences,
      RoutingManager router,
      Toaster toaster) {
    return new PaymentWayViewModel(apiManager, sharedPreferences, router, toaster);
  }
}
