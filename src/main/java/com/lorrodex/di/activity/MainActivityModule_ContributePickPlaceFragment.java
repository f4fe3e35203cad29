/*
 * Lets PickPlaceFragment receive injection: the module declares a subcomponent for it, and that
 * subcomponent's factory is placed in the injector-factory map under PickPlaceFragment's class.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.pickplace.PickPlaceFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModule_ContributePickPlaceFragment.PickPlaceFragmentSubcomponent.class)
public abstract class MainActivityModule_ContributePickPlaceFragment {

    private MainActivityModule_ContributePickPlaceFragment(){}

    @Binds
    @IntoMap
    @ClassKey(PickPlaceFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PickPlaceFragmentSubcomponent.Factory builder);

    /**
     * Lists no modules; anything the fragment asks for must already be bound in the parent
     * component.
     */
    @Subcomponent()
    public interface PickPlaceFragmentSubcomponent extends AndroidInjector<PickPlaceFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PickPlaceFragment> {

        }
    }
}
