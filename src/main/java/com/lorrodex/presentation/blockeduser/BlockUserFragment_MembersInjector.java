/*
 * Fills the injectable fields of a BlockUserFragment from two providers, one for the fragment's
 * Android injector and one for its view model factory. injectMembers draws a value from each
 * provider on every call and passes them to the fragment's superclass injectors in a fixed order:
 * the Android injector first, then the view model factory.
 */
package com.lorrodex.presentation.blockeduser;

import com.lorrodex.di.ViewModelFactory;
import com.lorrodex.presentation.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BlockUserFragment_MembersInjector implements MembersInjector<BlockUserFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BlockUserFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BlockUserFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BlockUserFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BlockUserFragment instance) {
    // get() is called on every injection, so whether fragments share one instance depends on how
    // each provider is scoped.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
