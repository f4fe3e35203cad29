/*
 * Contributes RateTotalCostDriverFragment to injection by declaring its own subcomponent and
 * binding that subcomponent's factory into the map of injector factories keyed by
 * RateTotalCostDriverFragment's class.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.ratetotalcostdriver.RateTotalCostDriverFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModule_ContributeRateTotalCostDriverFragment.RateTotalCostDriverFragmentSubcomponent.class)
public abstract class MainActivityModule_ContributeRateTotalCostDriverFragment {

    /**
     * The private constructor keeps the abstract module from being subclassed or instantiated
     * outside this class.
     */
    private MainActivityModule_ContributeRateTotalCostDriverFragment(){}

    @Binds
    @IntoMap
    @ClassKey(RateTotalCostDriverFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RateTotalCostDriverFragmentSubcomponent.Factory builder);

    /**
     * No modules of its own, so the fragment draws on the parent graph.
     */
    @Subcomponent()
    public interface RateTotalCostDriverFragmentSubcomponent  extends AndroidInjector<RateTotalCostDriverFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RateTotalCostDriverFragment> {

        }

    }
}
