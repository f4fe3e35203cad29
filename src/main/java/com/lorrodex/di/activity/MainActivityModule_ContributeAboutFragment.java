/*
 * Lets AboutFragment be injected: the module declares a subcomponent for it and binds that
 * subcomponent's factory into the map keyed by AboutFragment.class.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.about.AboutFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = {
    MainActivityModule_ContributeAboutFragment.AboutFragmentSubcomponent.class
  }
)
public abstract class MainActivityModule_ContributeAboutFragment {

  private MainActivityModule_ContributeAboutFragment() {
  }

  @Binds
  @ClassKey(AboutFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AboutFragmentSubcomponent.Factory builder);

  // No modules are listed, so the fragment receives only the bindings it can reach from the
  // enclosing graph.
  @Subcomponent
  public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AboutFragment> {
    }
  }
}
