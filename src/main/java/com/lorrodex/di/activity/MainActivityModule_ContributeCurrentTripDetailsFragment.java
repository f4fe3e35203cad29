/*
 * Registers CurrentTripDetailsFragment for injection by binding the factory of a subcomponent with
 * no modules into the class-keyed injector map.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.currenttripdetails.CurrentTripDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = {
    MainActivityModule_ContributeCurrentTripDetailsFragment.CurrentTripDetailsFragmentSubcomponent.class
  }
)
public abstract class MainActivityModule_ContributeCurrentTripDetailsFragment {

  // The private constructor means this abstract holder is used only for its annotations.
  private MainActivityModule_ContributeCurrentTripDetailsFragment() {
  }

  @Binds
  @ClassKey(CurrentTripDetailsFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CurrentTripDetailsFragmentSubcomponent.Factory builder);

  // With no modules, inject() can only supply the fragment with bindings already present in the
  // enclosing component chain.
  @Subcomponent
  public interface CurrentTripDetailsFragmentSubcomponent extends AndroidInjector<CurrentTripDetailsFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CurrentTripDetailsFragment> {
    }
  }
}
