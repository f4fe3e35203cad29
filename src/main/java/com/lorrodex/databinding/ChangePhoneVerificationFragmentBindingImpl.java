/*
 * Concrete binding for change_phone_verification_fragment, whose root is a ConstraintLayout. The
 * public constructor has mapBindings collect the root and thirteen id-mapped views into a
 * fourteen-slot array in one pass over the tree. The private constructor casts each slot to its
 * widget type and passes the views up in the parent's parameter order. No variables or observable
 * fields are bound, so the dirty-flag methods only track whether the first pass requested by
 * invalidateAll has run.
 */
package com.lorrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrodex.R;

public class ChangePhoneVerificationFragmentBindingImpl extends ChangePhoneVerificationFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order the ids are listed here, 1 to 13. Slot 0 holds the root, so the
        // array length is 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.sms_code_layout, 2);
        sViewsWithIds.put(R.id.sms_code_first_container, 3);
        sViewsWithIds.put(R.id.sms_code_first, 4);
        sViewsWithIds.put(R.id.sms_code_second_container, 5);
        sViewsWithIds.put(R.id.sms_code_second, 6);
        sViewsWithIds.put(R.id.sms_code_third_container, 7);
        sViewsWithIds.put(R.id.sms_code_third, 8);
        sViewsWithIds.put(R.id.sms_code_fourth_container, 9);
        sViewsWithIds.put(R.id.sms_code_fourth, 10);
        sViewsWithIds.put(R.id.resend_in, 11);
        sViewsWithIds.put(R.id.resend_sms, 12);
        sViewsWithIds.put(R.id.next, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ChangePhoneVerificationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array must exist before the superclass constructor runs, so it is computed in
        // this delegating call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ChangePhoneVerificationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in its own parameter order, so slots are read out of sequence.
        // For example, next is slot 13 and resendIn is slot 11, matching R.id.next and
        // R.id.resend_in in the table above.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root, so later
        // lookups from the view return this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines, so it is assigned rather than OR-ed
                // in.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock is the same one executeBindings takes, so this never sees a half-written
            // long.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
            // Zeroing the flags ends the pending pass begun by invalidateAll, after which
            // hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
