/*
 * Registers PromoFragment for injection: a subcomponent for it is declared on the module, and its
 * factory is bound into the injector-factory map keyed by PromoFragment's class.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.discount.PromoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModule_ContributePromoFragment.PromoFragmentSubcomponent.class)
public abstract class MainActivityModule_ContributePromoFragment {

    private MainActivityModule_ContributePromoFragment(){}

    @Binds
    @IntoMap
    @ClassKey(PromoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PromoFragmentSubcomponent.Factory builder);

    @Subcomponent()
    public interface PromoFragmentSubcomponent extends AndroidInjector<PromoFragment> {

        /**
         * Adds nothing to AndroidInjector.Factory; Dagger supplies the implementation that builds
         * the subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PromoFragment> {

        }

    }
}
