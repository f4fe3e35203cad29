/*
 * Concrete binding for item_clarification_tariff. The public constructor has mapBindings walk the
 * inflated tree once and fill a 23-slot array: the root at slot 0 and each listed id at its own
 * slot. The private constructor casts these slots into the 23 superclass fields. The layout has no
 * binding variables or observed fields. As a result, the rebind cycle reduces to setting
 * mDirtyFlags in invalidateAll, reading it in hasPendingBindings and clearing it in
 * executeBindings, always under the instance lock.
 */
package com.lorrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public class ItemClarificationTariffBindingImpl extends ItemClarificationTariffBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Twenty-two ids take slots 1 to 22. The root, which becomes clContainerTariff, is slot 0
        // without an entry.
        sViewsWithIds.put(R.id.pickup_time2, 1);
        sViewsWithIds.put(R.id.tv_tariff_prise, 2);
        sViewsWithIds.put(R.id.tv_tariff, 3);
        sViewsWithIds.put(R.id.iv_tariff, 4);
        sViewsWithIds.put(R.id.ib_describe, 5);
        sViewsWithIds.put(R.id.barrier, 6);
        sViewsWithIds.put(R.id.ll_comment, 7);
        sViewsWithIds.put(R.id.fl_comment, 8);
        sViewsWithIds.put(R.id.cb_comment, 9);
        sViewsWithIds.put(R.id.tv_comment_for_driver, 10);
        sViewsWithIds.put(R.id.view_line, 11);
        sViewsWithIds.put(R.id.llAddFriend, 12);
        sViewsWithIds.put(R.id.cbAddFriend, 13);
        sViewsWithIds.put(R.id.orderForFriendName, 14);
        sViewsWithIds.put(R.id.tvFriendPhone, 15);
        sViewsWithIds.put(R.id.ll_pick_time, 16);
        sViewsWithIds.put(R.id.fl_pick_time, 17);
        sViewsWithIds.put(R.id.cb_pick_time, 18);
        sViewsWithIds.put(R.id.pickup_time, 19);
        sViewsWithIds.put(R.id.ll_animal_transport, 20);
        sViewsWithIds.put(R.id.cb_animal_transport, 21);
        sViewsWithIds.put(R.id.pickup_time_label3, 22);
    }

    public ItemClarificationTariffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is slot 0 plus the 22 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemClarificationTariffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, not slot order. For
        // example, bindings[6] becomes barrier, bindings[13] becomes cbAddFriend and bindings[0]
        // becomes clContainerTariff. If a view's type in the layout stops matching its cast,
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            );
        // Clears the layout tag mapBindings matched on the root, then records this binding on it.
        this.clContainerTariff.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one dirty bit, then schedules a rebind after leaving the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending, including the initial all-ones value.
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
            // No view takes a bound value, so clearing the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
