/*
 * Registers AddAddressFragment for Android injection; its subcomponent Factory is bound into the
 * class-keyed map, and the subcomponent installs no modules.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.addaddress.AddAddressFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = {
    MainActivityModule_ContributeEditAddressFragment.AddAddressFragmentSubcomponent.class
  }
)
public abstract class MainActivityModule_ContributeEditAddressFragment {

  private MainActivityModule_ContributeEditAddressFragment() {
  }

  // The map key is AddAddressFragment.class, the type the Factory is declared for, so injecting
  // that fragment reaches this subcomponent.
  @Binds
  @ClassKey(AddAddressFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddAddressFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AddAddressFragmentSubcomponent extends AndroidInjector<AddAddressFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AddAddressFragment> {
    }
  }
}
