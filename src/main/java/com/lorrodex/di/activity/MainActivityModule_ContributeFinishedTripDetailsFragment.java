/*
 * Wires injection for FinishedTripDetailsFragment: the module lists a subcomponent for that
 * fragment, and its factory is bound into a class-keyed map of injector factories, so a lookup by
 * that fragment class yields the factory that creates its injector.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.finishedtripdetails.FinishedTripDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModule_ContributeFinishedTripDetailsFragment.FinishedTripDetailsFragmentSubcomponent.class)
public abstract class MainActivityModule_ContributeFinishedTripDetailsFragment {

    private MainActivityModule_ContributeFinishedTripDetailsFragment(){}

    /**
     * Binds rather than provides, so no code runs here; a second entry with the same class key in
     * one map fails at compile time.
     */
    @Binds
    @IntoMap
    @ClassKey(FinishedTripDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FinishedTripDetailsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface FinishedTripDetailsFragmentSubcomponent extends AndroidInjector<FinishedTripDetailsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FinishedTripDetailsFragment> {

        }

    }
}
