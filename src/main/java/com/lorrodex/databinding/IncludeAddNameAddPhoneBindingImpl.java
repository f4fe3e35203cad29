/*
 * Binds the add-name/add-phone layout, which has views with ids but no binding expressions or
 * variables. The constructor maps eight slots, passes seven of them to the superclass in its
 * parameter order and keeps slot 0 as the root. invalidateAll then schedules a pass that only
 * clears the dirty flag, so hasPendingBindings returns false once that pass has run.
 */
package com.lorrodex.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public class IncludeAddNameAddPhoneBindingImpl extends IncludeAddNameAddPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 follow the layout's id order, with 0 left for the root ConstraintLayout.
        // They need not match the superclass parameter order, because the constructor reorders
        // them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_friend, 1);
        sViewsWithIds.put(R.id.tv_number_phone, 2);
        sViewsWithIds.put(R.id.et_number_phone, 3);
        sViewsWithIds.put(R.id.tv_name_friend, 4);
        sViewsWithIds.put(R.id.et_name_friend, 5);
        sViewsWithIds.put(R.id.tv_contact, 6);
        sViewsWithIds.put(R.id.bt_add_comment, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public IncludeAddNameAddPhoneBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private IncludeAddNameAddPhoneBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final android.view.View root,
            final Object[] bindings) {
        // Slot 7, the button, comes first and slot 1 comes last because the casts follow the
        // superclass parameter order. Each cast must match the view type at its slot.
        super(bindingComponent,
                root,
                0,
                (android.widget.Button) bindings[7],
                (com.google.android.material.textfield.TextInputEditText) bindings[5],
                (com.google.android.material.textfield.TextInputEditText) bindings[3],
                (android.widget.TextView) bindings[6],
                (com.google.android.material.textfield.TextInputLayout) bindings[4],
                (com.google.android.material.textfield.TextInputLayout) bindings[2],
                (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With no variables, the single bit 0x1 is all invalidateAll needs to mark a pass as
            // pending.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
