/*
 * Registers injection for AuthFragment: a subcomponent for AuthFragment is declared on the module,
 * and its factory is bound into the injector-factory map keyed by AuthFragment's class.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.authorization.AuthFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModule_ContributeLoginFragment.AuthFragmentSubcomponent.class)
public abstract class MainActivityModule_ContributeLoginFragment {

    private MainActivityModule_ContributeLoginFragment(){}

    @Binds
    @IntoMap
    @ClassKey(AuthFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AuthFragmentSubcomponent.Factory builder);

    /**
     * Declares no modules, so the fragment's dependencies come from bindings visible in the parent
     * component.
     */
    @Subcomponent()
    public interface AuthFragmentSubcomponent extends AndroidInjector<AuthFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AuthFragment> {

        }

    }
}
