/*
 * Registers AddressPickerActivity for Android injection: the subcomponent's factory is bound into
 * the multibound map under the activity's class key, and the subcomponent draws its objects from
 * AddressPickerModule and GoogleApiModule.
 */
package com.lorrodex.di.activity;

import com.lorrodex.di.GoogleApiModule;
import com.lorrodex.presentation.addresspicker.AddressPickerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = {
    AddressPickerBuilder_ContributeAddressPickerActivity.AddressPickerActivitySubcomponent.class
  }
)
public abstract class AddressPickerBuilder_ContributeAddressPickerActivity {

  private AddressPickerBuilder_ContributeAddressPickerActivity() {
  }

  // @IntoMap with @ClassKey adds one entry keyed by AddressPickerActivity.class, which the
  // activity's injector lookup finds; a second binding with the same key in the graph would clash.
  @Binds
  @ClassKey(AddressPickerActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddressPickerActivitySubcomponent.Factory builder);

  @Subcomponent(modules = {AddressPickerModule.class, GoogleApiModule.class})
  public interface AddressPickerActivitySubcomponent extends AndroidInjector<AddressPickerActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AddressPickerActivity> {
    }
  }
}
