/*
 * Contributes MapFragment to the class-keyed map of injector factories by declaring a subcomponent
 * for it and binding that subcomponent's factory under MapFragment's class.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.map.MapFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModule_ContributeMapFragment.MapFragmentSubcomponent.class)
public abstract class MainActivityModule_ContributeMapFragment {

    private MainActivityModule_ContributeMapFragment(){}

    /**
     * Dagger implements this abstract method itself; a duplicate MapFragment key in the same map
     * is a compile-time error.
     */
    @Binds
    @IntoMap
    @ClassKey(MapFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MapFragmentSubcomponent.Factory builder);

    @Subcomponent()
    public interface MapFragmentSubcomponent extends AndroidInjector<MapFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MapFragment> {

        }

    }
}
