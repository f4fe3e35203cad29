/*
 * Wires ProfileFragment into injection by pairing a per-fragment subcomponent with a map binding
 * that files the subcomponent's factory under ProfileFragment's class key.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.profile.ProfileFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModule_ContributeProfileFragment.ProfileFragmentSubcomponent.class)
public abstract class MainActivityModule_ContributeProfileFragment {

    private MainActivityModule_ContributeProfileFragment(){}

    /**
     * The key is exactly ProfileFragment.class; a lookup by a subclass's class would not match
     * this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ProfileFragmentSubcomponent.Factory builder);

    @Subcomponent()
    public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileFragment> {

        }

    }
}
