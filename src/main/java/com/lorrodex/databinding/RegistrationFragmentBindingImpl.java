/*
 * Binds registration_fragment and routes one click to the view model. The constructor collects the
 * views into slots, wraps this binding in a click listener with source id 1, and invalidates all
 * bindings. The scheduled executeBindings then installs that listener on termsLabel. A click calls
 * _internalCallbackOnClick, which reads mVm at that moment and forwards to openUserAgreement when
 * a model is set. The dirty flags are guarded by synchronized blocks, with bit 0x1 for the model
 * and bit 0x2 for bindings that do not depend on it.
 */
package com.lorrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrodex.R;

public class RegistrationFragmentBindingImpl extends RegistrationFragmentBinding implements com.lorrodex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
        // The ids take slots 2 to 15. Slot 0 is the root, and slot 1 is termsLabel, which is
        // reached by its binding tag instead of an id.
        viewsWithIds.put(R.id.nestedScrollView, 2);
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.name_container, 4);
        viewsWithIds.put(R.id.name, 5);
        viewsWithIds.put(R.id.promo_code_container, 6);
        viewsWithIds.put(R.id.promo_code, 7);
        viewsWithIds.put(R.id.terms, 8);
        viewsWithIds.put(R.id.name_icon, 9);
        viewsWithIds.put(R.id.email_icon, 10);
        viewsWithIds.put(R.id.promo_icon, 11);
        viewsWithIds.put(R.id.facebook, 12);
        viewsWithIds.put(R.id.google, 13);
        viewsWithIds.put(R.id.sign_in_with_label, 14);
        viewsWithIds.put(R.id.register, 15);
        sViewsWithIds = viewsWithIds;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public RegistrationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root plus termsLabel plus the 14 id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RegistrationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the binding tags that the layout placed on the root and on termsLabel, which
        // mapBindings used to locate them.
        this.rootView.setTag(null);
        this.termsLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.lorrodex.generated.callback.OnClickListener(this, 1);
        // mCallback2 is created just before this call, so the listener exists when the scheduled
        // rebind reads it. This call sets bit 0x2 so that the rebind installs the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2L is set here. The model bit stays clear, so nothing that depends on the
                // model is marked.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the vm variable
        if (2 == variableId) {
            // A value of another type makes this cast throw ClassCastException.
            setVm((com.lorrodex.presentation.registration.RegistrationViewModel) variable);
        }
        else {
            // Returning false tells a generic caller that this layout does not declare that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.lorrodex.presentation.registration.RegistrationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks bit 0x1, but executeBindings checks only 0x2, so this rebind installs nothing.
            // The new model takes effect on the next click, because the callback reads mVm at that
            // time.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change to the property callbacks registered on this binding.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so the empty switch always falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that flags set by setVm during this pass
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrodex.presentation.registration.RegistrationViewModel vm = mVm;
        // After construction the flags are 0x2, and 0x2 & 0x2 is nonzero, so the listener is set.
        // After only a setVm the flags are 0x1, and 0x1 & 0x2 is 0, so the listener is not set
        // again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.termsLabel.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not examined, and the only callback this binding creates uses id 1.
        com.lorrodex.presentation.registration.RegistrationViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);
        // With no model set, the click has no effect.
        if (vmJavaLangObjectNull) {
            // Passes on the clicked view, which is termsLabel.
            vm.openUserAgreement(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
