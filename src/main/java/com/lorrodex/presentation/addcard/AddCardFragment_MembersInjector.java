/*
 * Sets the injectable fields of an AddCardFragment using Dagger's MembersInjector contract, once
 * the fragment object exists. It keeps two providers, and each injectMembers call takes one value
 * from each. It passes them to the static setters of the Dagger fragment base and of BaseFragment,
 * so the inherited fields are set rather than fields of AddCardFragment itself.
 */
package com.lorrodex.presentation.addcard;

import com.lorrodex.di.ViewModelFactory;
import com.lorrodex.presentation.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AddCardFragment_MembersInjector implements MembersInjector<AddCardFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AddCardFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddCardFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AddCardFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Each call to get() resolves a value at injection time, so whether fragments share a view model
   * factory depends on how the provider is scoped.
   */
  @Override
  public void injectMembers(AddCardFragment instance) {
    // The dispatching injector is set before the view model factory, following the class hierarchy
    // from the Dagger base down to BaseFragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
