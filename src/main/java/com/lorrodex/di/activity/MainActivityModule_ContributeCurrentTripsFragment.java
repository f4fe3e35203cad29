/*
 * Makes CurrentTripsFragment injectable: the module names a subcomponent for it and binds that
 * subcomponent's Factory as the map value for CurrentTripsFragment.class.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.trips.CurrentTripsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = {
    MainActivityModule_ContributeCurrentTripsFragment.CurrentTripsFragmentSubcomponent.class
  }
)
public abstract class MainActivityModule_ContributeCurrentTripsFragment {

  private MainActivityModule_ContributeCurrentTripsFragment() {
  }

  @Binds
  @ClassKey(CurrentTripsFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CurrentTripsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CurrentTripsFragmentSubcomponent extends AndroidInjector<CurrentTripsFragment> {
    /**
     * The Factory takes the fragment instance and returns the subcomponent that then performs
     * member injection on it.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CurrentTripsFragment> {
    }
  }
}
