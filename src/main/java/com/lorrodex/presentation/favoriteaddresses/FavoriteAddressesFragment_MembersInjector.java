/*
 * Fills the injectable fields of a FavoriteAddressesFragment from two stored providers. Each
 * injectMembers call takes one value from each provider and passes them, in order, to the static
 * setters for the Android injector and the view-model factory.
 */
package com.lorrodex.presentation.favoriteaddresses;

import com.lorrodex.di.ViewModelFactory;
import com.lorrodex.presentation.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class FavoriteAddressesFragment_MembersInjector implements MembersInjector<FavoriteAddressesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public FavoriteAddressesFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Equivalent to the constructor; neither provider is resolved here, so a missing binding shows
   * up only when injectMembers runs.
   */
  public static MembersInjector<FavoriteAddressesFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new FavoriteAddressesFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FavoriteAddressesFragment instance) {
    // The Android injector goes in first, then the view-model factory from the BaseFragment
    // helper.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
