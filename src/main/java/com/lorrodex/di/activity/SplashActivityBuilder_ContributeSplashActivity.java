/*
 * Registers SplashActivity for injection: a subcomponent for the activity, built with
 * SplashActivityModule and GoogleApiModule, is declared, and its factory is bound into the
 * class-keyed map of injector factories.
 */
package com.lorrodex.di.activity;

import com.lorrodex.di.GoogleApiModule;
import com.lorrodex.presentation.splash.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SplashActivityBuilder_ContributeSplashActivity.SplashActivitySubcomponent.class)
public abstract class SplashActivityBuilder_ContributeSplashActivity {

    private SplashActivityBuilder_ContributeSplashActivity(){}

    @Binds
    @IntoMap
    @ClassKey(SplashActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SplashActivitySubcomponent.Factory builder);

    /**
     * Unlike the fragment subcomponents, this one installs modules, so its injector sees those
     * modules' bindings in addition to the parent's.
     */
    @Subcomponent(
        modules = {
                SplashActivityModule.class, GoogleApiModule.class
        }
    )
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashActivity> {

        }

    }
}
