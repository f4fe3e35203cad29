/*
 * Binds include_bottom_sheet_search to a MapViewModel. The constructor maps eight views by id plus
 * the root container, and setVm stores the model. executeBindings registers an observer on the
 * model's screen-state LiveData and passes its current value, with the container, to
 * MapStateAdapter.isSearchingState. Dirty bits in a long, changed only under a lock on this
 * binding, record a LiveData change (0x1), a new model (0x2) or a full invalidation (0x4). Each
 * change sets its bit and requests a rebind.
 */
package com.lorrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public class IncludeBottomSheetSearchBindingImpl extends IncludeBottomSheetSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 are mapped by id; slot 0 is the root container, which needs no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_search_driver, 1);
        sViewsWithIds.put(R.id.from_label, 2);
        sViewsWithIds.put(R.id.to_label, 3);
        sViewsWithIds.put(R.id.iv_minus_price, 4);
        sViewsWithIds.put(R.id.price_icon, 5);
        sViewsWithIds.put(R.id.price_label, 6);
        sViewsWithIds.put(R.id.iv_plus_price, 7);
        sViewsWithIds.put(R.id.order, 8);
    }

    public IncludeBottomSheetSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root and the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeBottomSheetSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used for the screen-state LiveData; the casts follow the parent's
        // parameter order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.skyfishjy.library.RippleBackground) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.lorrodex.presentation.map.SearchTextSwitcher) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Queues the first pass, which reads the state even while vm is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x4; any single bit would do, since executeBindings
                // checks all three together.
                mDirtyFlags = 0x4L;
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
        // Only id 2 is accepted; any other id returns false and is ignored.
        if (2 == variableId) {
            setVm((com.lorrodex.presentation.map.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.lorrodex.presentation.map.MapViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The bit is set before the notify and the rebind request, so the queued pass sees the
            // new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings; no other slot exists here.
                return onChangeVmGetScreenState((androidx.lifecycle.LiveData<com.lorrodex.presentation.map.data.ScreenState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGetScreenState(androidx.lifecycle.LiveData<com.lorrodex.presentation.map.data.ScreenState> VmGetScreenState, int fieldId) {
        // A LiveData observer reports fieldId 0; returning true tells the base class to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them in one locked step saves a change that arrives
            // during this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrodex.presentation.map.MapViewModel vm = mVm;
        androidx.lifecycle.LiveData<com.lorrodex.presentation.map.data.ScreenState> vmGetScreenState = null;
        com.lorrodex.presentation.map.data.ScreenState vmGetScreenStateValue = null;
        // Example: a LiveData update sets 0x1, and 0x1 & 0x7 is 1, so both the LiveData and its
        // value are read again.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.getScreenState()
                    vmGetScreenState = vm.getScreenState();
                }
                // Passing null when vm is null removes the observer from any earlier model's
                // LiveData.
                updateLiveDataRegistration(0, vmGetScreenState);
                if (vmGetScreenState != null) {
                    // read vm.getScreenState().getValue()
                    vmGetScreenStateValue = vmGetScreenState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Called on every pass with a dirty bit, with null when vm, its LiveData or its value
            // is null.
            com.lorrodex.common.adapters.MapStateAdapter.isSearchingState(this.container, vmGetScreenStateValue);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.screenState
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
