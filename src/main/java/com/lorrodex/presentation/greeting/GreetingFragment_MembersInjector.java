/*
 * Fills the injectable fields of a GreetingFragment from two providers kept since construction:
 * one for the Android injector and one for the view-model factory. The static create method is an
 * alternative to the constructor. injectMembers takes one value from each provider and passes it
 * to the field setters of DaggerFragment_MembersInjector and BaseFragment_MembersInjector, in that
 * order.
 */
package com.lorrodex.presentation.greeting;

import com.lorrodex.di.ViewModelFactory;
import com.lorrodex.presentation.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class GreetingFragment_MembersInjector implements MembersInjector<GreetingFragment> {
  /**
   * Only held here; get is not called until injectMembers runs, so whether instances are shared is
   * up to the provider.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public GreetingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GreetingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new GreetingFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GreetingFragment instance) {
    // Every injectMembers call invokes get on both providers, so injecting two fragments asks each
    // provider twice; nothing is cached here.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
