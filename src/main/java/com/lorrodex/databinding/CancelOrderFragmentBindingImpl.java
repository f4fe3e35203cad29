/*
 * Concrete binding for R.layout.cancel_order_fragment. A static table gives each of the 13 view
 * ids a slot, mapBindings fills a 14-slot array from the inflated tree, and the private
 * constructor casts the slots into the parent's fields. The root LinearLayout, in slot 0, is kept
 * in mboundView0 because the parent has no field for it. The single-bit mDirtyFlags, accessed
 * under synchronized(this), tracks a pending rebind: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings reports it. There are no variables or observed fields, so a binding
 * pass updates no view.
 */
package com.lorrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public class CancelOrderFragmentBindingImpl extends CancelOrderFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers are the indexes the constructor casts below; slot 0 is left for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.driver_container, 2);
        sViewsWithIds.put(R.id.auto_image, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.star, 5);
        sViewsWithIds.put(R.id.score, 6);
        sViewsWithIds.put(R.id.model, 7);
        sViewsWithIds.put(R.id.number, 8);
        sViewsWithIds.put(R.id.reasons, 9);
        sViewsWithIds.put(R.id.comment_container, 10);
        sViewsWithIds.put(R.id.comment, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.cancel_button, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CancelOrderFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 14 is the root plus the 13 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CancelOrderFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, cancelButton is the second parameter and R.id.cancel_button maps to 13, so
        // it gets bindings[13] cast to TextView. A type mismatch in the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it; setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0, the only flag, which marks a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Starts true because the field begins with every bit set, and stays true until
        // executeBindings clears it.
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
        // With 0 local fields passed to the parent, no observable field is registered, so there is
        // nothing to match; false means no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags under the lock shared with invalidateAll, so a later
            // request sets the bit again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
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
