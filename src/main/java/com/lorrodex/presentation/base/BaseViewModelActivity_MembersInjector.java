/*
 * Sets the two injected fields of a BaseViewModelActivity: the Dagger android injector and the
 * view model factory. injectMembers resolves each provider on every call and writes them in that
 * order. The static injectViewModelFactory is the setter that the AddressPickerActivity and
 * BaseFragmentNavigatorActivity injectors reuse for their inherited factory field.
 */
package com.lorrodex.presentation.base;

import com.lorrodex.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseViewModelActivity_MembersInjector implements MembersInjector<BaseViewModelActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BaseViewModelActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseViewModelActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BaseViewModelActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseViewModelActivity instance) {
    // The Dagger activity base's field is set first, then the field this class declares.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so viewModelFactory must stay
   * non-private; both subclass injectors shown rely on this method.
   */
  public static void injectViewModelFactory(BaseViewModelActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
