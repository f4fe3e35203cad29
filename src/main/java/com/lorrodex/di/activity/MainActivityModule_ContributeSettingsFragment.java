/*
 * Lets SettingsFragment be injected: the module lists a subcomponent for it and binds that
 * subcomponent's factory into the class-keyed map of injector factories.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.settings.SettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class MainActivityModule_ContributeSettingsFragment {

    private MainActivityModule_ContributeSettingsFragment(){}

    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SettingsFragmentSubcomponent.Factory builder);

    @Subcomponent()
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

        /**
         * Calling create with a SettingsFragment returns an injector whose inject call fills that
         * fragment's injected members.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsFragment> {

        }

    }
}
