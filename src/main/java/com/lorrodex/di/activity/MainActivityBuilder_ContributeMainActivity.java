/*
 * Registers MainActivity for Android injection by placing its subcomponent factory in the
 * class-keyed injector map; the subcomponent is built with MainActivityModule and GoogleApiModule.
 */
package com.lorrodex.di.activity;

import com.lorrodex.di.GoogleApiModule;
import com.lorrodex.presentation.main.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = {
    MainActivityBuilder_ContributeMainActivity.MainActivitySubcomponent.class
  }
)
public abstract class MainActivityBuilder_ContributeMainActivity {

  private MainActivityBuilder_ContributeMainActivity() {
  }

  @Binds
  @ClassKey(MainActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  // Bindings from these modules are visible within this subcomponent and the ones beneath it, not
  // in the parent graph.
  @Subcomponent(modules = {MainActivityModule.class, GoogleApiModule.class})
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
  }
}
