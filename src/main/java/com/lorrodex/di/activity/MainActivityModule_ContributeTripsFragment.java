/*
 * Wires TripsFragment into injection: its subcomponent is declared here, and that subcomponent's
 * factory is entered into the injector-factory map under TripsFragment's class.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.trips.TripsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModule_ContributeTripsFragment.TripsFragmentSubcomponent.class)
public abstract class MainActivityModule_ContributeTripsFragment {

    private MainActivityModule_ContributeTripsFragment(){}

    @Binds
    @IntoMap
    @ClassKey(TripsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TripsFragmentSubcomponent.Factory builder);

    /**
     * Separate from the FinishedTripsFragment subcomponent even though both fragments share a
     * package; each class gets its own key.
     */
    @Subcomponent()
    public interface TripsFragmentSubcomponent extends AndroidInjector<TripsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TripsFragment> {

        }
    }
}
