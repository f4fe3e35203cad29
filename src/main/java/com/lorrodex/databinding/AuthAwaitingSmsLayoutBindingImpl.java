/*
 * Binds an inflated view tree rooted at a ConstraintLayout to the 21 views whose ids fill
 * sViewsWithIds, without variables or bound values. The public constructor maps the tree into a
 * 22-slot array and casts each slot to the view type the parent constructor expects. It passes the
 * views in that constructor's alphabetical order, then clears the root tag and marks itself dirty.
 * Later calls to executeBindings only reset the dirty flags.
 */
package com.lorrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorrodex.R;

public class AuthAwaitingSmsLayoutBindingImpl extends AuthAwaitingSmsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow this table, not the parent's parameter order. R.id.sms_code_first_container
        // is slot 9 and R.id.sms_code_first is slot 10, and the private constructor passes 10
        // before 9 to match smsCodeFirst preceding smsCodeFirstContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.next, 2);
        sViewsWithIds.put(R.id.next_button_title, 3);
        sViewsWithIds.put(R.id.phone_input_layout, 4);
        sViewsWithIds.put(R.id.phone_input, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.country_code_label, 7);
        sViewsWithIds.put(R.id.sms_code_layout, 8);
        sViewsWithIds.put(R.id.sms_code_first_container, 9);
        sViewsWithIds.put(R.id.sms_code_first, 10);
        sViewsWithIds.put(R.id.sms_code_second_container, 11);
        sViewsWithIds.put(R.id.sms_code_second, 12);
        sViewsWithIds.put(R.id.sms_code_third_container, 13);
        sViewsWithIds.put(R.id.sms_code_third, 14);
        sViewsWithIds.put(R.id.sms_code_fourth_container, 15);
        sViewsWithIds.put(R.id.sms_code_fourth, 16);
        sViewsWithIds.put(R.id.verification_code_label, 17);
        sViewsWithIds.put(R.id.resend_container, 18);
        sViewsWithIds.put(R.id.resend_in, 19);
        sViewsWithIds.put(R.id.resend_sms, 20);
        sViewsWithIds.put(R.id.sms_verification_progress, 21);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is already true before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public AuthAwaitingSmsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root at 0 plus ids 1 to 21; an id given slot 22 would need this count
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private AuthAwaitingSmsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast is checked at run time, so if a view in the layout changes type, the matching
        // cast throws ClassCastException during construction.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[7]
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextInputEditText) bindings[5]
                , (TextInputLayout) bindings[4]
                , (FrameLayout) bindings[18]
                , (TextView) bindings[19]
                , (Button) bindings[20]
                , (TextInputEditText) bindings[10]
                , (TextInputLayout) bindings[9]
                , (TextInputEditText) bindings[16]
                , (TextInputLayout) bindings[15]
                , (LinearLayout) bindings[8]
                , (TextInputEditText) bindings[12]
                , (TextInputLayout) bindings[11]
                , (TextInputEditText) bindings[14]
                , (TextInputLayout) bindings[13]
                , (ProgressBar) bindings[21]
                , (Toolbar) bindings[6]
                , (TextView) bindings[17]
        );
        // container is slot 0, the root, so this clears the root's inflation tag before setRootTag
        // stores the binding on it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings resets the
            // flags to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id while storing nothing; no variable field exists here to hold
        // the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
