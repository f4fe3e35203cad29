/*
 * Connects settings_fragment to a SettingsViewModel in both directions. Rebinds copy the model's
 * sound and vibration values into the two switches, and user actions flow back through three
 * callbacks that call openProfileScreen, setSoundEnabled and setVibroEnabled. Dirty bit 0x1 marks
 * a new model and 0x2 a full invalidation. Either bit refreshes the switch states, but only 0x2
 * attaches the listeners. The callbacks are created once in the constructor, each with its own
 * source id, and read mVm at event time, so replacing the model needs no new listeners.
 */
package com.lorrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrodex.R;

public class SettingsFragmentBindingImpl extends SettingsFragmentBinding implements com.lorrodex.generated.callback.OnClickListener.Listener, com.lorrodex.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ten views are found by id in slots 4 to 13. Slots 0 to 3 hold the root, the profile row
        // and both switches; they come from layout tags, which is why those four tags are cleared
        // after mapping.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.profile_photo, 5);
        sViewsWithIds.put(R.id.language_title, 6);
        sViewsWithIds.put(R.id.chosen_language, 7);
        sViewsWithIds.put(R.id.language_chevron, 8);
        sViewsWithIds.put(R.id.sound_label, 9);
        sViewsWithIds.put(R.id.sound_chevron, 10);
        sViewsWithIds.put(R.id.vibration_label, 11);
        sViewsWithIds.put(R.id.vibration_chevron, 12);
        sViewsWithIds.put(R.id.logout, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback2;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback3;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root, three tagged views and ten views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, so slot numbers jump
        // around; chosenLanguage comes first, from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Switch) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Switch) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profile.setTag(null);
        this.soundSwitch.setTag(null);
        this.vibroSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lorrodex.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lorrodex.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback3 = new com.lorrodex.generated.callback.OnCheckedChangeListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidation bit is set, but the 0x3 mask in executeBindings still
                // covers it, so a full rebind refreshes the switches as well as the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id for vm, the same id passed to notifyPropertyChanged; any other id
        // returns false.
        if (2 == variableId) {
            setVm((com.lorrodex.presentation.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.lorrodex.presentation.settings.SettingsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 refreshes the switches on the next pass without re-attaching listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrodex.presentation.settings.SettingsViewModel vm = mVm;
        // These defaults apply when no model is set, leaving both switches unchecked.
        boolean vmSound = false;
        boolean vmVibro = false;
        // Example: after setVm the flags are 0x1, and 0x1 & 0x3 is 0x1, so the model's values are
        // read. With a null model both stay false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    vmSound = vm.getSound();
                    vmVibro = vm.getVibro();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // On the first pass these states are applied before the listeners below are attached,
            // so those initial values do not reach setSoundEnabled or setVibroEnabled.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.soundSwitch, vmSound);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vibroSwitch, vmVibro);
        }
        // Listeners only need attaching on a full invalidation, since each one reads mVm when its
        // event fires.
        if ((dirtyFlags & 0x2L) != 0) {
            this.profile.setOnClickListener(mCallback1);
            // The inverse listener is null, so there is no two-way binding; changes reach the
            // model only through the callback.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.soundSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback2, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.vibroSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback3, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // vm
                com.lorrodex.presentation.settings.SettingsViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                // With no model set, the tap is ignored.
                if (vmJavaLangObjectNull) {

                    vm.openProfileScreen();
                }
                break;
            }
        }
    }
    /**
     * callbackArg_1 is the switch's new checked state, and sourceId tells the sound switch from
     * the vibration switch.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        switch(sourceId) {
            case 2: {
                // vm
                com.lorrodex.presentation.settings.SettingsViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                // A toggle made while no model is set changes only the switch, not any stored
                // setting.
                if (vmJavaLangObjectNull) {

                    vm.setSoundEnabled(callbackArg_1);
                }
                break;
            }
            case 3: {
                // vm
                com.lorrodex.presentation.settings.SettingsViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // Forwards the new checked state exactly as the sound branch does.
                    vm.setVibroEnabled(callbackArg_1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
