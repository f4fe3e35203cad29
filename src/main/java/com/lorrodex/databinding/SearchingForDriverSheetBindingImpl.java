/*
 * Concrete binding for a sheet layout whose views are found by id and passed to the
 * SearchingForDriverSheetBinding superclass. Those views are a root ConstraintLayout, the from, to
 * and price icons and labels, and a separator. A MapViewModel can be set, but no view in this
 * layout reads it, so setVm just stores the reference and executeBindings only clears the dirty
 * flags. The constructor maps views into an eight-slot array, hands typed entries up, tags the
 * root and invalidates once.
 */
package com.lorrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public class SearchingForDriverSheetBindingImpl extends SearchingForDriverSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 come from these ids and slot 0 is the root. The constructor passes them in
        // the superclass's parameter order, not slot order, so the price icon from slot 6 comes
        // before the separator in slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.from_icon, 1);
        sViewsWithIds.put(R.id.from_label, 2);
        sViewsWithIds.put(R.id.separator, 3);
        sViewsWithIds.put(R.id.to_icon, 4);
        sViewsWithIds.put(R.id.to_label, 5);
        sViewsWithIds.put(R.id.price_icon, 6);
        sViewsWithIds.put(R.id.price_label, 7);
    }

    public SearchingForDriverSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root plus the seven views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchingForDriverSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // container is the root in slot 0, so this clears the root's tag once mapping has used it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 sets both the vm bit and the invalidation bit, though executeBindings acts
                // on neither.
                mDirtyFlags = 0x3L;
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
        // 2 is the variable id for vm; any other id returns false to signal it was not handled.
        if (2 == variableId) {
            setVm((com.lorrodex.presentation.map.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.lorrodex.presentation.map.MapViewModel Vm) {
        // Only stores the reference. executeBindings has nothing to refresh from the model, so no
        // dirty bit is raised and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields no local field id matches, so changes are never handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared under the lock, but nothing in this layout depends on their
            // value.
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
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
