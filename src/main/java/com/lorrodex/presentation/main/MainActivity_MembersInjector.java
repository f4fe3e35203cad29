/*
 * Fills three injectable fields of a MainActivity: the Android injector, the view-model factory
 * and the NavigatorHolder. Each comes from a provider stored at construction. injectMembers
 * fetches one value per provider and passes it to the static setter on the injector named for the
 * class that declares that field: DaggerAppCompatActivity, BaseViewModelActivity and
 * BaseFragmentNavigatorActivity, in that order.
 */
package com.lorrodex.presentation.main;

import be.multimedium.ciceron_3_to_x.cicerone.NavigatorHolder;

import com.lorrodex.di.ViewModelFactory;
import com.lorrodex.presentation.base.BaseFragmentNavigatorActivity_MembersInjector;
import com.lorrodex.presentation.base.BaseViewModelActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The one dependency the fragment injectors do not have; it is handed to the
   * BaseFragmentNavigatorActivity setter.
   */
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<NavigatorHolder> navigatorHolderProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<NavigatorHolder> navigatorHolderProvider) {
    return new MainActivity_MembersInjector(
        androidInjectorProvider, viewModelFactoryProvider, navigatorHolderProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get is called on each provider at every injection, so a new activity instance after
    // recreation is given freshly provided values.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Runs last, after the injector and the view-model factory are set; if a provider throws, the
    // setters before it have already run and the ones after it do not.
    BaseFragmentNavigatorActivity_MembersInjector.injectNavigatorHolder(instance, navigatorHolderProvider.get());
  }
}
