/*
 * Registers DebtFragment with Android injection via a subcomponent that lists no modules and whose
 * Factory sits in the class-keyed map.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.debt.DebtFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = {
    MainActivityModule_ContributeDebtFragment.DebtFragmentSubcomponent.class
  }
)
public abstract class MainActivityModule_ContributeDebtFragment {

  private MainActivityModule_ContributeDebtFragment() {
  }

  // The abstract @Binds method only declares the map entry; Dagger supplies the Factory, and the
  // method body never runs.
  @Binds
  @ClassKey(DebtFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DebtFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DebtFragmentSubcomponent extends AndroidInjector<DebtFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DebtFragment> {
    }
  }
}
