/*
 * Adds CancelOrderFragment to the injectable classes by binding its subcomponent factory into the
 * map keyed by class; the subcomponent installs no modules.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.cancelorder.CancelOrderFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = {
    MainActivityModule_ContributeCancelOrderFragment.CancelOrderFragmentSubcomponent.class
  }
)
public abstract class MainActivityModule_ContributeCancelOrderFragment {

  private MainActivityModule_ContributeCancelOrderFragment() {
  }

  @Binds
  @ClassKey(CancelOrderFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CancelOrderFragmentSubcomponent.Factory builder);

  // Each injection of a CancelOrderFragment goes through a subcomponent created by this Factory,
  // which sees the parent's bindings.
  @Subcomponent
  public interface CancelOrderFragmentSubcomponent extends AndroidInjector<CancelOrderFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CancelOrderFragment> {
    }
  }
}
