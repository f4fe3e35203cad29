/*
 * Registers BlockUserFragment with Android injection through a subcomponent whose factory is bound
 * into the class-keyed map.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.blockeduser.BlockUserFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = {
    MainActivityModule_ContributeBlockUserFragment.BlockUserFragmentSubcomponent.class
  }
)
public abstract class MainActivityModule_ContributeBlockUserFragment {

  private MainActivityModule_ContributeBlockUserFragment() {
  }

  @Binds
  @ClassKey(BlockUserFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BlockUserFragmentSubcomponent.Factory builder);

  // The subcomponent extends AndroidInjector<BlockUserFragment>, so its inject call fills that
  // fragment's @Inject members from bindings reachable in the parent graph.
  @Subcomponent
  public interface BlockUserFragmentSubcomponent extends AndroidInjector<BlockUserFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BlockUserFragment> {
    }
  }
}
