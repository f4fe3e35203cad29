/*
 * Creates HelpViewModel objects whose four dependencies (API access, preferences, routing and
 * toasts) come from providers fixed at construction. get draws one value from each provider in
 * constructor order and forwards them to newInstance, the only place that calls the HelpViewModel
 * constructor. All four parameter types differ, so a misordered argument list fails to compile
 * instead of mixing up values.
 */
package com.lorrodex.presentation.help;

import android.content.SharedPreferences;

import com.lorrodex.common.Toaster;
import com.lorrodex.network.ApiManager;
import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<RoutingManager> routerProvider;

  private final Provider<Toaster> toasterProvider;

  public HelpViewModel_Factory(
      Provider<ApiManager> apiManagerProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<RoutingManager> routerProvider,
      Provider<Toaster> toasterProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.prefsProvider = prefsProvider;
    this.routerProvider = routerProvider;
    this.toasterProvider = toasterProvider;
  }

  @Override
  public HelpViewModel get() {
    // Each call resolves all four providers again, so the view model gets fresh lookups; whether
    // the objects are shared depends on each provider.
    return newInstance(
        apiManagerProvider.get(), prefsProvider.get(), routerProvider.get(), toasterProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the providers without calling get on any of
   * them.
   */
  public static HelpViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<RoutingManager> routerProvider,
      Provider<Toaster> toasterProvider) {
    return new HelpViewModel_Factory(
        apiManagerProvider, prefsProvider, routerProvider, toasterProvider);
  }

  /**
   * Proxies {@link HelpViewModel#HelpViewModel(ApiManager, SharedPreferences, RoutingManager,
   * Toaster)}.
   */
  public static HelpViewModel newInstance(
      ApiManager apiManager,
      SharedPreferences prefs,
      RoutingManager router,
      Toaster toaster) {
    return new HelpViewModel(apiManager, prefs, router, toaster);
  }
}
