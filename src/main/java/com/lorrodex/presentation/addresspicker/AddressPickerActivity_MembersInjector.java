/*
 * Fills the injectable fields of an AddressPickerActivity. It combines the setters inherited from
 * the Dagger activity base and BaseViewModelActivity with one field of its own, the
 * SharedPreferences. injectMembers resolves the three providers one after another and assigns them
 * in a fixed order: android injector, then view model factory, then preferences. The static
 * injectSharedPreferences lets other injection code set that single field without building this
 * class.
 */
package com.lorrodex.presentation.addresspicker;

import android.content.SharedPreferences;

import com.lorrodex.di.ViewModelFactory;
import com.lorrodex.presentation.base.BaseViewModelActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AddressPickerActivity_MembersInjector implements MembersInjector<AddressPickerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Only this provider targets a field declared on AddressPickerActivity itself; the other two
   * feed superclass fields.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AddressPickerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<AddressPickerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AddressPickerActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AddressPickerActivity instance) {
    // Base-class fields are set first, and the activity's own preferences field last, so the
    // hierarchy is filled from the top down.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so sharedPreferences must stay
   * visible to this package; making it private would break this line.
   */
  public static void injectSharedPreferences(AddressPickerActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
