/*
 * Makes PaymentWayFragment injectable by declaring its own subcomponent and entering that
 * subcomponent's factory into the map of injector factories under PaymentWayFragment's class key.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.paymentway.PaymentWayFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModule_ContributePaymentWayFragment.PaymentWayFragmentSubcomponent.class)
public abstract class MainActivityModule_ContributePaymentWayFragment {

    /**
     * The module class is never instantiated; the private constructor enforces that, as only
     * abstract and nested members exist.
     */
    private MainActivityModule_ContributePaymentWayFragment(){}

    @Binds
    @IntoMap
    @ClassKey(PaymentWayFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PaymentWayFragmentSubcomponent.Factory builder);

    @Subcomponent()
    public interface PaymentWayFragmentSubcomponent extends AndroidInjector<PaymentWayFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PaymentWayFragment> {

        }

    }
}
