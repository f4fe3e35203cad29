/*
 * Makes GreetingFragment injectable: a dedicated subcomponent is declared, and its factory is
 * bound into the injector-factory map under GreetingFragment's class so a lookup by that class
 * finds it.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.greeting.GreetingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModule_ContributeGreetingFragment.GreetingFragmentSubcomponent.class)
public abstract class MainActivityModule_ContributeGreetingFragment {

    /**
     * The private constructor blocks instances; every member is an abstract binding or a nested
     * type, so nothing needs one.
     */
    private MainActivityModule_ContributeGreetingFragment(){}

    @Binds
    @IntoMap
    @ClassKey(GreetingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            GreetingFragmentSubcomponent.Factory builder);

    @Subcomponent()
    public interface GreetingFragmentSubcomponent extends AndroidInjector<GreetingFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GreetingFragment> {
        }

    }
}
