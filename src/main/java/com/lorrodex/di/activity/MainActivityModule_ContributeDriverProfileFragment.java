/*
 * Hooks DriverProfileFragment into Android injection by declaring its subcomponent on this module
 * and binding the subcomponent's Factory under DriverProfileFragment.class.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.driverprofile.DriverProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = {
    MainActivityModule_ContributeDriverProfileFragment.DriverProfileFragmentSubcomponent.class
  }
)
public abstract class MainActivityModule_ContributeDriverProfileFragment {

  private MainActivityModule_ContributeDriverProfileFragment() {
  }

  @Binds
  @ClassKey(DriverProfileFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DriverProfileFragmentSubcomponent.Factory builder);

  // Extending AndroidInjector<DriverProfileFragment> ties this subcomponent to exactly that type;
  // the empty module list means it adds no bindings of its own.
  @Subcomponent
  public interface DriverProfileFragmentSubcomponent extends AndroidInjector<DriverProfileFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DriverProfileFragment> {
    }
  }
}
