/*
 * Contributes an injector for HelpFragment by binding the factory of a per-fragment subcomponent
 * into the map of injector factories, keyed by HelpFragment's class.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.help.HelpFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModule_ContributeHelpFragment.HelpFragmentSubcomponent.class)
public abstract class MainActivityModule_ContributeHelpFragment {

    private MainActivityModule_ContributeHelpFragment(){}

    @Binds
    @IntoMap
    @ClassKey(HelpFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            HelpFragmentSubcomponent.Factory builder);

    @Subcomponent()
    public interface HelpFragmentSubcomponent extends AndroidInjector<HelpFragment> {

        /**
         * No methods are added; create(instance) is inherited from AndroidInjector.Factory and
         * yields the subcomponent for that fragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HelpFragment> {

        }

    }
}
