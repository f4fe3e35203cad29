/*
 * Registers RegistrationFragment for injection: a per-fragment subcomponent is declared, and its
 * factory is bound into the injector-factory map under RegistrationFragment's class key.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.registration.RegistrationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.class)
public abstract class MainActivityModule_ContributeRegistrationFragment {

    private MainActivityModule_ContributeRegistrationFragment(){}

    /**
     * Because the key is a class literal, adding another binding for RegistrationFragment to the
     * same map breaks the build.
     */
    @Binds
    @IntoMap
    @ClassKey(RegistrationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RegistrationFragmentSubcomponent.Factory builder);

    @Subcomponent()
    public interface RegistrationFragmentSubcomponent extends AndroidInjector<RegistrationFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RegistrationFragment> {

        }
    }
}
