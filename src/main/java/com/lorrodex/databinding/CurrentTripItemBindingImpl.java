/*
 * Concrete binding for a ConstraintLayout layout holding two ImageViews, a CircularImageView, a
 * LinearLayout timer block and several TextViews. The public constructor has mapBindings find the
 * root and fifteen id-mapped views in one tree walk, filling a sixteen-slot array. The private
 * constructor casts each slot and hands the views to CurrentTripItemBinding in that class's
 * parameter order. With no variables or observed fields, the only state is the dirty flag:
 * invalidateAll in the constructor marks one pending pass, and executeBindings clears it.
 */
package com.lorrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrodex.R;

public class CurrentTripItemBindingImpl extends CurrentTripItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 through 15 in listing order. Slot 0 is the root, which gives the
        // count 16 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photo, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.star, 3);
        sViewsWithIds.put(R.id.rate, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.number, 6);
        sViewsWithIds.put(R.id.status, 7);
        sViewsWithIds.put(R.id.money_icon, 8);
        sViewsWithIds.put(R.id.money, 9);
        sViewsWithIds.put(R.id.uah, 10);
        sViewsWithIds.put(R.id.address_start, 11);
        sViewsWithIds.put(R.id.address_finish, 12);
        sViewsWithIds.put(R.id.timer_layout, 13);
        sViewsWithIds.put(R.id.timer_title, 14);
        sViewsWithIds.put(R.id.timer, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CurrentTripItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the view array first, because the superclass constructor needs the views as
        // arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CurrentTripItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the parent's, not slot order. The first view is slot 12
        // (R.id.address_finish), then slot 11 (R.id.address_start). Swapping two slots here would
        // hand a view to the wrong field, or throw ClassCastException when the widget types
        // differ.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so it can be recovered from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Whole-binding invalidation bit. The constructor's call leaves the flags at
                // exactly 0x1 until the first pass.
                mDirtyFlags = 0x1L;
        }
        // Defers the actual pass to executeBindings instead of updating views during construction.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, whether the initial all-ones or 0x1, counts as pending.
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
            // Reading and resetting under one lock keeps a concurrent invalidateAll from being
            // swallowed. No view is updated, since this layout binds no expressions.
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
