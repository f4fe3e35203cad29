/*
 * Builds AddressPickerViewModel objects for Dagger from six providers: a map repository, the Play
 * Services fused location client, a bounds validator, a city string, a toaster and the
 * Application. get() resolves all six at call time and forwards them in constructor order to
 * newInstance, which simply calls the constructor. create() lets a Dagger component hold one
 * factory and call get() whenever it needs a view model.
 */
package com.lorrodex.presentation.addresspicker;

import android.app.Application;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.lorrodex.common.BoundsValidator;
import com.lorrodex.common.Toaster;
import com.lorrodex.presentation.map.MapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressPickerViewModel_Factory implements Factory<AddressPickerViewModel> {
  private final Provider<MapRepository> repoProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

  private final Provider<BoundsValidator> boundsValidatorProvider;

  /**
   * The only String dependency here; its value comes entirely from whatever binding the component
   * provides for this provider.
   */
  private final Provider<String> cityProvider;

  private final Provider<Toaster> toasterProvider;

  /**
   * The Application is passed in rather than an Activity context, so the view model holds no
   * reference to a screen.
   */
  private final Provider<Application> applicationProvider;

  public AddressPickerViewModel_Factory(Provider<MapRepository> repoProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<BoundsValidator> boundsValidatorProvider, Provider<String> cityProvider,
      Provider<Toaster> toasterProvider, Provider<Application> applicationProvider) {
    this.repoProvider = repoProvider;
    this.fusedLocationClientProvider = fusedLocationClientProvider;
    this.boundsValidatorProvider = boundsValidatorProvider;
    this.cityProvider = cityProvider;
    this.toasterProvider = toasterProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddressPickerViewModel get() {
    // Providers are resolved left to right in the order the constructor declares its parameters;
    // adding or reordering a constructor parameter requires changing this call, create and
    // newInstance together.
    return newInstance(repoProvider.get(), fusedLocationClientProvider.get(), boundsValidatorProvider.get(), cityProvider.get(), toasterProvider.get(), applicationProvider.get());
  }

  public static AddressPickerViewModel_Factory create(Provider<MapRepository> repoProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<BoundsValidator> boundsValidatorProvider, Provider<String> cityProvider,
      Provider<Toaster> toasterProvider, Provider<Application> applicationProvider) {
    return new AddressPickerViewModel_Factory(repoProvider, fusedLocationClientProvider, boundsValidatorProvider, cityProvider, toasterProvider, applicationProvider);
  }

  /**
   * Static so callers that already hold all six dependencies can build the view model without
   * going through providers.
   */
  public static AddressPickerViewModel newInstance(MapRepository repo,
      FusedLocationProviderClient fusedLocationClient, BoundsValidator boundsValidator, String city,
      Toaster toaster, Application application) {
    return new AddressPickerViewModel(repo, fusedLocationClient, boundsValidator, city, toaster, application);
  }
}
