/*
 * Binds an inflated view tree rooted at a ConstraintLayout to the five views whose ids are listed
 * in sViewsWithIds. It holds no variables and binds no values. The public constructor maps the
 * tree into a six-slot array and passes the child slots to AddressListItemBinding in that type's
 * parameter order. It then clears the root tag and marks itself dirty; executeBindings only clears
 * that mark.
 */
package com.lorrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public class AddressListItemBindingImpl extends AddressListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These slot numbers feed the casts in the private constructor: for example R.id.address
        // lands in slot 5 and becomes the address TextView, while R.id.entire_connection_line in
        // slot 1 becomes entireConnectionLine.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.entire_connection_line, 1);
        sViewsWithIds.put(R.id.top_connection_line, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.bottom_connection_line, 4);
        sViewsWithIds.put(R.id.address, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AddressListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 for the root plus slots 1 to 5 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AddressListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (View) bindings[4]
                , (View) bindings[1]
                , (ImageView) bindings[3]
                , (View) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's inflation tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
