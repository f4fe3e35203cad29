/*
 * Sets the injectable fields of an AuthFragment using Dagger's MembersInjector contract. It stores
 * two providers, and each injectMembers call resolves one value from each. It writes them through
 * the static setters of the Dagger fragment base and BaseFragment, so only inherited fields are
 * set: AuthFragment declares no injected fields of its own here.
 */
package com.lorrodex.presentation.authorization;

import com.lorrodex.di.ViewModelFactory;
import com.lorrodex.presentation.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AuthFragment_MembersInjector implements MembersInjector<AuthFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AuthFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AuthFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Values come from the providers on each call, so repeated injection may hand out different
   * instances unless the bindings are scoped.
   */
  @Override
  public void injectMembers(AuthFragment instance) {
    // The android injector goes in before the view model factory, matching the order used for the
    // base classes.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
