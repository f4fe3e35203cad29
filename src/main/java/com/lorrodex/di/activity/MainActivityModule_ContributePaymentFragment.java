/*
 * Wires PaymentFragment into injection: its subcomponent is declared on the module, and the
 * subcomponent's factory is bound into the injector-factory map keyed by PaymentFragment's class.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.payment.PaymentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModule_ContributePaymentFragment.PaymentFragmentSubcomponent.class)
public abstract class MainActivityModule_ContributePaymentFragment {

    private MainActivityModule_ContributePaymentFragment(){}

    @Binds
    @IntoMap
    @ClassKey(PaymentFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PaymentFragmentSubcomponent.Factory builder);

    /**
     * Empty parentheses mean no modules; the fragment is served from the enclosing component's
     * graph.
     */
    @Subcomponent()
    public interface PaymentFragmentSubcomponent extends AndroidInjector<PaymentFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PaymentFragment> {}

    }
}
