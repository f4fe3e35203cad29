/*
 * Registers injection for EditPhoneFragment: a subcomponent for that fragment is listed on the
 * module, and its factory is bound into the injector-factory map keyed by EditPhoneFragment's
 * class.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.editphone.EditPhoneFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModule_ContributePhoneFragment.EditPhoneFragmentSubcomponent.class)
public abstract class MainActivityModule_ContributePhoneFragment {

    private MainActivityModule_ContributePhoneFragment(){}

    @Binds
    @IntoMap
    @ClassKey(EditPhoneFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            EditPhoneFragmentSubcomponent.Factory builder);

    @Subcomponent()
    public interface EditPhoneFragmentSubcomponent extends AndroidInjector<EditPhoneFragment> {

        /**
         * Empty by design; the inherited create method takes the fragment instance and returns its
         * injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EditPhoneFragment> {

        }

    }
}
