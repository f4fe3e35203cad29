/*
 * Contributes an injector for PhotoViewerFragment: a dedicated subcomponent is declared, and
 * binding its factory into the class-keyed injector-factory map lets a lookup by
 * PhotoViewerFragment's class reach it.
 */
package com.lorrodex.di.activity;

import com.lorrodex.presentation.photoviewer.PhotoViewerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModule_ContributePhotoViewerFragment.PhotoViewerFragmentSubcomponent.class)
public abstract class MainActivityModule_ContributePhotoViewerFragment {

    private MainActivityModule_ContributePhotoViewerFragment(){}

    /**
     * IntoMap adds one entry rather than replacing the map, so entries from sibling modules merge
     * into a single map.
     */
    @Binds
    @IntoMap
    @ClassKey(PhotoViewerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PhotoViewerFragmentSubcomponent.Factory builder);

    @Subcomponent()
    public interface PhotoViewerFragmentSubcomponent extends AndroidInjector<PhotoViewerFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhotoViewerFragment> {

        }
    }
}
