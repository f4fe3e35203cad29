/*
 * Injects a CancelOrderFragment's dependencies by taking a DispatchingAndroidInjector and a
 * ViewModelFactory from providers and writing each into the fragment through the DaggerFragment
 * and BaseFragment helper injectors. create is a static shorthand for the constructor, and
 * injectMembers does the work, so it must run before the fragment uses either field.
 */
package com.lorrodex.presentation.cancelorder;

import com.lorrodex.di.ViewModelFactory;
import com.lorrodex.presentation.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CancelOrderFragment_MembersInjector implements MembersInjector<CancelOrderFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CancelOrderFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CancelOrderFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CancelOrderFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CancelOrderFragment instance) {
    // The Android injector is set before the view model factory. Both providers are queried on
    // each injection, so their scoping decides whether fragments share values.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
