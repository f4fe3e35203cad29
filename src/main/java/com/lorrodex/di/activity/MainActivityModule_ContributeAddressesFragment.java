/*
 * Makes FavoriteAddressesFragment injectable: its subcomponent factory is stored in the
 * class-keyed injector map, and the subcomponent adds no modules of its own.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.favoriteaddresses.FavoriteAddressesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = {
    MainActivityModule_ContributeAddressesFragment.FavoriteAddressesFragmentSubcomponent.class
  }
)
public abstract class MainActivityModule_ContributeAddressesFragment {

  private MainActivityModule_ContributeAddressesFragment() {
  }

  // The key must be FavoriteAddressesFragment.class, matching the type argument of the Factory,
  // for the injector lookup for that fragment to land here.
  @Binds
  @ClassKey(FavoriteAddressesFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FavoriteAddressesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FavoriteAddressesFragmentSubcomponent extends AndroidInjector<FavoriteAddressesFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FavoriteAddressesFragment> {
    }
  }
}
