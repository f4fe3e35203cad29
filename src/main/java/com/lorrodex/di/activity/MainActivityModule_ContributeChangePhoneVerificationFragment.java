/*
 * Connects ChangePhoneVerificationFragment to Android injection: a subcomponent for the fragment
 * is declared on the module, and its Factory is bound into the injector map under the fragment's
 * class.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.changephoneverification.ChangePhoneVerificationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = {
    MainActivityModule_ContributeChangePhoneVerificationFragment.ChangePhoneVerificationFragmentSubcomponent.class
  }
)
public abstract class MainActivityModule_ContributeChangePhoneVerificationFragment {

  private MainActivityModule_ContributeChangePhoneVerificationFragment() {
  }

  // @IntoMap with @ClassKey contributes exactly one entry; a second contribution keyed by
  // ChangePhoneVerificationFragment.class in the same graph fails at build time.
  @Binds
  @ClassKey(ChangePhoneVerificationFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangePhoneVerificationFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ChangePhoneVerificationFragmentSubcomponent extends AndroidInjector<ChangePhoneVerificationFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChangePhoneVerificationFragment> {
    }
  }
}
