/*
 * Keeps the language radio group in step with a SettingsViewModel in both directions. On each
 * rebind, executeBindings copies the model's checked button id into the group whenever the model
 * or the initial flag changed. Only on the pass after invalidateAll does it install a check-change
 * listener. That listener is a callback object holding this binding and source id 1, and it
 * forwards the selected id to the model's onLanguageSelected. Two dirty bits drive this: 0x1 is
 * set by setVm and 0x2 by invalidateAll, and the mask 0x3 tests for either.
 */
package com.lorrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrodex.R;

public class LanguageSwitchDialogBindingImpl extends LanguageSwitchDialogBinding implements com.lorrodex.generated.callback.OnCheckedChangeListener1.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the three buttons get slots, 2 to 4. The root takes 0 and the radio group 1 through
        // its own mapping tag, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.language_ru, 2);
        sViewsWithIds.put(R.id.language_ua, 3);
        sViewsWithIds.put(R.id.language_en, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LanguageSwitchDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 5 entries: the root, the group and the three buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LanguageSwitchDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameters follow alphabetical field order, so languageEn comes from slot 4 and
        // languageGroup from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both the root and the group carried mapping tags. Clearing them comes before setRootTag
        // stores this binding on the root.
        this.languageGroup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lorrodex.generated.callback.OnCheckedChangeListener1(this, 1);
        // This must run after mCallback1 is created, because the first executeBindings installs it
        // as the group's listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 is enough: it passes the 0x3 test, so the checked id is
                // applied, and it passes the 0x2 test, so the listener is installed.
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
        // Matches the same variable id that setVm passes to notifyPropertyChanged. Any other id is
        // reported as not set.
        if (2 == variableId) {
            setVm((com.lorrodex.presentation.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.lorrodex.presentation.settings.SettingsViewModel Vm) {
        // The field is written outside the lock. The dirty bit set under the lock is what makes
        // the next executeBindings read the new model.
        this.mVm = Vm;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, so a model set before the first frame
            // still gets the listener installed on that frame.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that vm changed, then schedules a pass. If the model is
        // null, that pass hands 0 to the group as the checked id.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed field by field. A change inside it reaches the group only when
        // setVm or invalidateAll runs again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock, so bits set during this pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local so every step in this pass sees one model.
        com.lorrodex.presentation.settings.SettingsViewModel vm = mVm;
        int vmCheckedButtonId = 0;
        // For example, after setVm the flags are 0x1 and 0x1 & 0x3 is nonzero, so the id is
        // re-read and applied. The listener step below is skipped in that case.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    vmCheckedButtonId = vm.getCheckedButtonId();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter calls check only when the id differs from the group's current one, which
            // avoids re-firing the listener for an unchanged selection.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.languageGroup, vmCheckedButtonId);
        }
        // The InverseBindingListener is null, so there is no two-way attribute. A user's choice
        // flows back only through mCallback1.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.languageGroup, (android.widget.RadioGroup.OnCheckedChangeListener)mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnCheckedChanged1(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // Source id 1 is the only callback this binding creates, so any other id does nothing.
        switch(sourceId) {
            case 1: {
                // vm
                com.lorrodex.presentation.settings.SettingsViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                // A selection made before setVm, or after the model was set to null, is dropped
                // instead of throwing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // callbackArg_1 is the checked radio button id that RadioGroup passes to its
                    // listener.
                    vm.onLanguageSelected(callbackArg_1);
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
