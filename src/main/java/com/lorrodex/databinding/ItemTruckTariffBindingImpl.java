/*
 * Concrete binding for the truck tariff row. It walks the inflated tree once, collects each view
 * with an id into an array at the slot given by sViewsWithIds, and passes the typed views up to
 * the parent constructor. Because the layout has no variables or expressions, the rebind cycle
 * only manages dirty flags: invalidateAll sets flag 0x1, requestRebind schedules executeBindings,
 * and executeBindings clears the flags without touching any view. hasPendingBindings is true only
 * between an invalidation and the next pass.
 */
package com.lorrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public class ItemTruckTariffBindingImpl extends ItemTruckTariffBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // LinearLayout, so these run from 1 to 22 and the array needs 23 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_tariff, 1);
        sViewsWithIds.put(R.id.tv_tariff, 2);
        sViewsWithIds.put(R.id.tv_tariff_prise, 3);
        sViewsWithIds.put(R.id.ib_describe, 4);
        sViewsWithIds.put(R.id.ll_normal_body, 5);
        sViewsWithIds.put(R.id.rb_body, 6);
        sViewsWithIds.put(R.id.ll_garbage, 7);
        sViewsWithIds.put(R.id.cb_garbage, 8);
        sViewsWithIds.put(R.id.ll_porter_help, 9);
        sViewsWithIds.put(R.id.cb_porter, 10);
        sViewsWithIds.put(R.id.tv_count_porters, 11);
        sViewsWithIds.put(R.id.ll_comment, 12);
        sViewsWithIds.put(R.id.cb_comment, 13);
        sViewsWithIds.put(R.id.tv_comment_for_driver, 14);
        sViewsWithIds.put(R.id.view_line2, 15);
        sViewsWithIds.put(R.id.ll_add_friend, 16);
        sViewsWithIds.put(R.id.cb_add_friend, 17);
        sViewsWithIds.put(R.id.order_for_friend_name, 18);
        sViewsWithIds.put(R.id.tv_friend_phone, 19);
        sViewsWithIds.put(R.id.ll_pick_time, 20);
        sViewsWithIds.put(R.id.cb_pick_time, 21);
        sViewsWithIds.put(R.id.pickup_time, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTruckTariffBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 23-entry array: index 0 is the root and indices 1 to 22 are the
        // views listed above. The size must exceed the largest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemTruckTariffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, not slot order. For example,
        // cbAddFriend comes from slot 17 and tvTariff from slot 2. A mismatch would store the
        // wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried for view mapping. setRootTag then stores this binding on
        // the root, so later bind calls on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A plain assignment is enough because one flag covers the whole layout. The lock keeps it
        // consistent with executeBindings, which reads and clears the same field.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so it sees the latest flags.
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
        // No observable fields are registered, so there is nothing to dispatch and the method
        // returns false for every change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so an invalidation that arrives during
        // the pass is kept for the next pass instead of being lost.
        synchronized(this) {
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
