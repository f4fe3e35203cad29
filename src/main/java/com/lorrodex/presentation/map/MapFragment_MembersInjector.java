/*
 * Sets the injected fields of a MapFragment from three providers: an Android injector, a view
 * model factory and an icon generator. The constructor and create only keep the providers, and
 * nothing is fetched until injectMembers. That method calls get on each provider and passes each
 * result to a per-field setter. The first two setters belong to the DaggerFragment and
 * BaseFragment injectors, and the icon field is set here.
 */
package com.lorrodex.presentation.map;

import com.lorrodex.di.ViewModelFactory;
import com.lorrodex.presentation.base.BaseFragment_MembersInjector;
import com.lorrodex.presentation.custom.IconGenerator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<IconGenerator> iconFactoryProvider;

  public MapFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<IconGenerator> iconFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.iconFactoryProvider = iconFactoryProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<IconGenerator> iconFactoryProvider) {
    return new MapFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, iconFactoryProvider);
  }

  /**
   * Fields are filled from the top of the class chain down: first the Android injector, then the
   * base fragment's view model factory, then this fragment's own icon field.
   */
  @Override
  public void injectMembers(MapFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectIconFactory(instance, iconFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so iconFactory must stay visible within this package; being
   * static, it also accepts a generator the caller already holds.
   */
  public static void injectIconFactory(MapFragment instance, IconGenerator iconFactory) {
    instance.iconFactory = iconFactory;
  }
}
