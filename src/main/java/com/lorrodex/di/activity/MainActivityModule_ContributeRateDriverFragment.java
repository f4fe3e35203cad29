/*
 * Makes RateDriverFragment injectable: a subcomponent specific to that fragment is declared, and
 * its factory goes into the class-keyed injector-factory map under RateDriverFragment's class.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.ratedriver.RateDriverFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModule_ContributeRateDriverFragment.RateDriverFragmentSubcomponent.class)
public abstract class MainActivityModule_ContributeRateDriverFragment {

    private MainActivityModule_ContributeRateDriverFragment(){}

    /**
     * Binds maps the factory interface to the wildcard type without extra code; Dagger supplies
     * the method body.
     */
    @Binds
    @IntoMap
    @ClassKey(RateDriverFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RateDriverFragmentSubcomponent.Factory builder);

    @Subcomponent()
    public interface RateDriverFragmentSubcomponent extends AndroidInjector<RateDriverFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RateDriverFragment> {

        }

    }
}
