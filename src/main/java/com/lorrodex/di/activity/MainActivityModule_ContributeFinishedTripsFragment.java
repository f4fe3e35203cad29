/*
 * Lets FinishedTripsFragment be injected by declaring a subcomponent for it and adding that
 * subcomponent's factory to the map of injector factories under the fragment's class key.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.trips.FinishedTripsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModule_ContributeFinishedTripsFragment.FinishedTripsFragmentSubcomponent.class)
public abstract class MainActivityModule_ContributeFinishedTripsFragment {

    private MainActivityModule_ContributeFinishedTripsFragment(){}

    @Binds
    @IntoMap
    @ClassKey(FinishedTripsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FinishedTripsFragmentSubcomponent.Factory builder);

    /**
     * Lists no modules, so the injector it creates can use only bindings inherited from the
     * enclosing component.
     */
    @Subcomponent()
    public interface FinishedTripsFragmentSubcomponent extends AndroidInjector<FinishedTripsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FinishedTripsFragment> {

        }

    }
}
