/*
 * Sets the injectable fields of a PhotoViewerFragment under Dagger's MembersInjector contract. The
 * two providers are saved at construction and consulted only when injectMembers runs. Each run
 * fetches one value per provider and gives it to the DaggerFragment and BaseFragment field
 * setters, so every injection reflects what the providers return at that time.
 */
package com.lorrodex.presentation.photoviewer;

import com.lorrodex.di.ViewModelFactory;
import com.lorrodex.presentation.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PhotoViewerFragment_MembersInjector implements MembersInjector<PhotoViewerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PhotoViewerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PhotoViewerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    // Same as calling the constructor; the providers are stored without validation, and a null
    // provider fails only on the first injection.
    return new PhotoViewerFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PhotoViewerFragment instance) {
    // The android injector is set before the view-model factory; an exception from the first
    // provider leaves the second field unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
