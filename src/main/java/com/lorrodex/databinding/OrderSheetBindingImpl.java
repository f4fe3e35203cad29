/*
 * Passes the view model's current ScreenState to MapStateAdapter.isOrderState for the sheet's
 * container, and routes clicks on an inner ConstraintLayout to MapViewModel.pickPaymentMethod. The
 * view model arrives through setVm, for example from MapFragmentBindingImpl. The screen-state
 * LiveData is observed in slot 0, so its changes mark the sheet dirty. executeBindings takes the
 * pending bits, re-reads the state when any of them is set, and attaches the click listener only
 * after invalidateAll. Because the click path reads mVm when the click happens, the listener does
 * not need reattaching when the view model changes.
 */
package com.lorrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public class OrderSheetBindingImpl extends OrderSheetBinding implements com.lorrodex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 3 to 21 of the 22-entry bindings array. Slot 0 is the root container,
        // and slots 1 and 2 (peekContainer and mboundView2) are found through their binding tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 3);
        sViewsWithIds.put(R.id.from_container, 4);
        sViewsWithIds.put(R.id.from, 5);
        sViewsWithIds.put(R.id.to_container, 6);
        sViewsWithIds.put(R.id.to, 7);
        sViewsWithIds.put(R.id.rv_tariffs, 8);
        sViewsWithIds.put(R.id.pick_porch, 9);
        sViewsWithIds.put(R.id.add_another_address, 10);
        sViewsWithIds.put(R.id.favorites_from, 11);
        sViewsWithIds.put(R.id.favorites_to, 12);
        sViewsWithIds.put(R.id.view3, 13);
        sViewsWithIds.put(R.id.payment_method_icon, 14);
        sViewsWithIds.put(R.id.payment_method, 15);
        sViewsWithIds.put(R.id.order, 16);
        sViewsWithIds.put(R.id.iv_plus_price, 17);
        sViewsWithIds.put(R.id.iv_minus_price, 18);
        sViewsWithIds.put(R.id.order_text, 19);
        sViewsWithIds.put(R.id.progressBar, 20);
        sViewsWithIds.put(R.id.order_price, 21);
    }
    /**
     * Held only here because the view has neither an id nor a public field. It is the view that
     * receives the click listener.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Created once in the constructor and reused, so every pass that attaches it uses the same
     * listener object.
     */
    private final android.view.View.OnClickListener mCallback23;

    public OrderSheetBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so this layout has no included bindings to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private OrderSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives a single observation slot, slot 0, used for the
        // screen-state LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[13]
            );
        // Clears the lookup tags on the three views that were found through them.
        this.container.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.peekContainer.setTag(null);
        setRootTag(root);
        // Built with this as listener and source id 1 before invalidateAll, so the first pass can
        // attach it.
        mCallback23 = new com.lorrodex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // 2 is the id of the "vm" variable
            if (2 == variableId) {
                setVm((com.lorrodex.presentation.map.MapViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Sets 0x2, which is in mask 0x7 but not in 0x4. A new view model therefore re-reads the state
     * and moves the LiveData observation, but the click listener is left alone because it reads
     * mVm when clicked.
     */
    public void setVm(@Nullable com.lorrodex.presentation.map.MapViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmGetScreenState((androidx.lifecycle.LiveData<com.lorrodex.presentation.map.data.ScreenState>) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeVmGetScreenState(androidx.lifecycle.LiveData<com.lorrodex.presentation.map.data.ScreenState> VmGetScreenState, int fieldId) {
        // A LiveData change arrives with fieldId 0, and bit 0x1 makes the next pass re-read the
        // value.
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
        // Snapshots and clears the flags under the lock, so changes made during the pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrodex.presentation.map.MapViewModel vm = mVm;
        androidx.lifecycle.LiveData<com.lorrodex.presentation.map.data.ScreenState> vmGetScreenState = null;
        com.lorrodex.presentation.map.data.ScreenState vmGetScreenStateValue = null;

        // Mask 0x7 matches any of screen state, vm or invalidateAll. For example, after a LiveData
        // update dirtyFlags is 0x1, so the state is refreshed and isOrderState runs. Since 0x1 &
        // 0x4 is 0, the listener is not touched.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.getScreenState()
                    vmGetScreenState = vm.getScreenState();
                }
                // Passing null when there is no view model drops any earlier observation from slot
                // 0.
                updateLiveDataRegistration(0, vmGetScreenState);


                if (vmGetScreenState != null) {
                    // read vm.getScreenState().getValue()
                    vmGetScreenStateValue = vmGetScreenState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The value is null when there is no view model or the LiveData holds nothing yet.
            com.lorrodex.common.adapters.MapStateAdapter.isOrderState(this.container, vmGetScreenStateValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only after invalidateAll, which the constructor calls, so the listener is set
            // on the first pass.
            this.mboundView2.setOnClickListener(mCallback23);
        }
    }
    /**
     * Ignores sourceId and the view, since mCallback23 is the only callback built here. mVm is
     * read at click time, and a click with no view model does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.lorrodex.presentation.map.MapViewModel vm = mVm;
        final boolean vmJavaLangObjectNull = (vm != null);



        if (vmJavaLangObjectNull) {


            vm.pickPaymentMethod();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.screenState
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
