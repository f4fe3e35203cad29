/*
 * Injects a RateTotalCostDriverFragment after construction with two values from providers stored
 * by the constructor or by create. The DaggerFragment helper sets the Android injector first, and
 * the BaseFragment helper sets the view model factory second. This injector gives the fragment no
 * other members.
 */
package com.lorrodex.presentation.ratetotalcostdriver;

import com.lorrodex.di.ViewModelFactory;
import com.lorrodex.presentation.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RateTotalCostDriverFragment_MembersInjector implements MembersInjector<RateTotalCostDriverFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public RateTotalCostDriverFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RateTotalCostDriverFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new RateTotalCostDriverFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RateTotalCostDriverFragment instance) {
    // Values are fetched only here, at injection time, and never in create or the constructor.
    // Each injected fragment therefore receives what the providers return at the moment it is
    // injected.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
