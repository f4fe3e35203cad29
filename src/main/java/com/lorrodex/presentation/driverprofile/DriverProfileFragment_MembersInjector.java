/*
 * Fills the injectable fields of a DriverProfileFragment from two providers. The constructor and
 * create only store the providers; nothing is resolved until injectMembers runs, which takes one
 * value from each provider and hands it to the matching static setter.
 */
package com.lorrodex.presentation.driverprofile;

import com.lorrodex.di.ViewModelFactory;
import com.lorrodex.presentation.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class DriverProfileFragment_MembersInjector implements MembersInjector<DriverProfileFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public DriverProfileFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static shortcut for the constructor; because the providers are only stored, a binding that
   * cannot be built fails when injectMembers calls get, not here.
   */
  public static MembersInjector<DriverProfileFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new DriverProfileFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DriverProfileFragment instance) {
    // The Android injector is set first through the DaggerFragment setter, then the view-model
    // factory through the BaseFragment helper.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
