/*
 * Hooks AddCardFragment into Android injection by declaring a subcomponent with no modules for it
 * and binding its Factory into the class-keyed injector map.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.addcard.AddCardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = {
    MainActivityModule_ContributeAddCardFragment.AddCardFragmentSubcomponent.class
  }
)
public abstract class MainActivityModule_ContributeAddCardFragment {

  private MainActivityModule_ContributeAddCardFragment() {
  }

  // @Binds makes the subcomponent Factory itself the map value for AddCardFragment.class; the
  // method has no body and is never called.
  @Binds
  @ClassKey(AddCardFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddCardFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AddCardFragmentSubcomponent extends AndroidInjector<AddCardFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AddCardFragment> {
    }
  }
}
