/*
 * Supplies the injection wiring for InactiveUserFragment: a subcomponent dedicated to that
 * fragment is declared here, and its factory enters the class-keyed map of injector factories.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.inactiveuser.InactiveUserFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModule_ContributeInactiveUserFragment.InactiveUserFragmentSubcomponent.class)
public abstract class MainActivityModule_ContributeInactiveUserFragment {

    private MainActivityModule_ContributeInactiveUserFragment(){}

    /**
     * Exposes the subcomponent factory as a wildcard AndroidInjector.Factory so it can share one
     * map with factories for other classes.
     */
    @Binds
    @IntoMap
    @ClassKey(InactiveUserFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            InactiveUserFragmentSubcomponent.Factory builder);

    @Subcomponent()
    public interface InactiveUserFragmentSubcomponent extends AndroidInjector<InactiveUserFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InactiveUserFragment> {

        }
    }
}
