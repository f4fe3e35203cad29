/*
 * Concrete binding for R.layout.auth_selected_layout that finds the layout's views once and hands
 * them to the abstract parent's fields. A static table maps each view id to an array slot. The
 * public constructor has mapBindings fill a 23-slot array from the view tree, and the private
 * constructor casts each slot into the parent's argument order. The long mDirtyFlags, guarded by
 * synchronized(this), records whether a rebind is pending: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports it. No variables or observable
 * fields are bound, so a rebind changes no view.
 */
package com.lorrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrodex.R;

public class AuthSelectedLayoutBindingImpl extends AuthSelectedLayoutBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table. Slot 0 is kept for the root and the ids take 1 through 22, which gives
        // the 23 slots requested below. Adding a view needs a new entry, a larger count and a new
        // cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.country_code_label, 3);
        sViewsWithIds.put(R.id.phone_input_layout, 4);
        sViewsWithIds.put(R.id.phone_input, 5);
        sViewsWithIds.put(R.id.next, 6);
        sViewsWithIds.put(R.id.next_text, 7);
        sViewsWithIds.put(R.id.next_arrow, 8);
        sViewsWithIds.put(R.id.sms_code_layout, 9);
        sViewsWithIds.put(R.id.sms_code_first_container, 10);
        sViewsWithIds.put(R.id.sms_code_first, 11);
        sViewsWithIds.put(R.id.sms_code_second_container, 12);
        sViewsWithIds.put(R.id.sms_code_second, 13);
        sViewsWithIds.put(R.id.sms_code_third_container, 14);
        sViewsWithIds.put(R.id.sms_code_third, 15);
        sViewsWithIds.put(R.id.sms_code_fourth_container, 16);
        sViewsWithIds.put(R.id.sms_code_fourth, 17);
        sViewsWithIds.put(R.id.verification_code_label, 18);
        sViewsWithIds.put(R.id.resend_container, 19);
        sViewsWithIds.put(R.id.resend_in, 20);
        sViewsWithIds.put(R.id.resend_sms, 21);
        sViewsWithIds.put(R.id.sms_verification_progress, 22);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AuthSelectedLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once and collects the views into an array indexed by the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private AuthSelectedLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot comes from the table. For example, phoneInput is the seventh
        // parameter and R.id.phone_input maps to 5, so it receives bindings[5]. A view of another
        // type at that id fails the cast with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Button) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the root's plain tag once mapBindings has read it; setRootTag below then attaches
        // this binding to the root.
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns, rather than ORs, bit 0, which is the only flag this class has.
                mDirtyFlags = 0x1L;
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
            // Takes and resets the flags under the same lock as invalidateAll, so a request made
            // while this runs sets the bit again for the next pass.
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
