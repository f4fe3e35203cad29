/*
 * Completes field injection for ChangePhoneVerificationFragment, setting the Android injector
 * through the DaggerFragment injector and the view model factory through the BaseFragment
 * injector. The two providers are stored at construction, directly or through create, and read
 * only inside injectMembers. That method resolves each provider once per call and applies the
 * values in a fixed order.
 */
package com.lorrodex.presentation.changephoneverification;

import com.lorrodex.di.ViewModelFactory;
import com.lorrodex.presentation.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ChangePhoneVerificationFragment_MembersInjector implements MembersInjector<ChangePhoneVerificationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ChangePhoneVerificationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChangePhoneVerificationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ChangePhoneVerificationFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChangePhoneVerificationFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // This value is written through BaseFragment's injector, so the field it sets is declared on
    // the base class, not on this fragment type.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
