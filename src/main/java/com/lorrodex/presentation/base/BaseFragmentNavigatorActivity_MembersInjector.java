/*
 * Sets the injectable fields of a BaseFragmentNavigatorActivity. It pairs the two fields set
 * through the Dagger activity base and BaseViewModelActivity with its own NavigatorHolder field.
 * injectMembers resolves three providers and writes them in order: android injector, view model
 * factory, navigator holder. The static injectNavigatorHolder lets injectors for subclasses set
 * that one field without repeating the assignment.
 */
package com.lorrodex.presentation.base;

import be.multimedium.ciceron_3_to_x.cicerone.NavigatorHolder;

import com.lorrodex.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentNavigatorActivity_MembersInjector implements MembersInjector<BaseFragmentNavigatorActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Supplies the Cicerone navigator holder that the activity stores in its own navigatorHolder
   * field.
   */
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  public BaseFragmentNavigatorActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<NavigatorHolder> navigatorHolderProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
  }

  public static MembersInjector<BaseFragmentNavigatorActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<NavigatorHolder> navigatorHolderProvider) {
    return new BaseFragmentNavigatorActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, navigatorHolderProvider);
  }

  @Override
  public void injectMembers(BaseFragmentNavigatorActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Reuses BaseViewModelActivity's setter, since viewModelFactory is declared on that
    // superclass.
    BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
  }

  /**
   * Direct field assignment, so navigatorHolder must stay accessible within the package for this
   * to compile.
   */
  public static void injectNavigatorHolder(BaseFragmentNavigatorActivity instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }
}
