/*
 * Concrete binding for include_time_picker. The public constructor walks the inflated tree once
 * with mapBindings and collects the root and the seven id-bearing views into an eight-slot array.
 * The private constructor then casts each slot into the matching superclass field. The layout
 * declares no binding variables or observed fields, so executeBindings only clears the dirty flag
 * and onFieldChange never reports a change. mDirtyFlags, read and written under the instance lock,
 * is the only state shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.lorrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public class IncludeTimePickerBindingImpl extends IncludeTimePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each layout id to its slot in the bindings array. Slot 0 is the root, so ids take
        // slots 1 to 7.
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.days_picker, 2);
        sViewsWithIds.put(R.id.hours_picker, 3);
        sViewsWithIds.put(R.id.minutes_picker, 4);
        sViewsWithIds.put(R.id.ib_time, 5);
        sViewsWithIds.put(R.id.tv_driver_time, 6);
        sViewsWithIds.put(R.id.bt_add_time, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeTimePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers slot 0 for the root plus slots 1 to 7 listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeTimePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // bindings[7] becomes btAddTime and bindings[1] becomes tvTime. The 0 means no observed
        // local fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[2]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // The root ConstraintLayout has no public field in the superclass, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings matched on the root. setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the state dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is the only dirty state this layout has. The lock is released
                // before requestRebind runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones value the field holds
            // before the constructor's invalidateAll.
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
            // With nothing bound from variables, clearing the flag is the whole rebind.
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
