/*
 * Binds the payment bottom sheet to a MapViewModel. The root container's payment state follows
 * vm's screen-state LiveData, and a click on order calls back into vm. setVm and LiveData change
 * reports each set their own dirty bit. executeBindings checks those bits to decide whether to
 * re-read the screen state, re-register the LiveData observer and attach the click listener.
 */
package com.lorrodex.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;
import com.lorrodex.generated.callback.OnClickListener;

public class IncludeBottomSheetPaymentBindingImpl extends IncludeBottomSheetPaymentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1, the root container and order, have no id entry. The remaining views fill
        // slots 2 to 19, so mapBindings is given 20 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_content_sheet, 2);
        // Some ids come from com.lorrodex.customer.R and the rest from com.lorrodex.R. Only the slot numbers
        // matter to mapBindings.
        sViewsWithIds.put(com.lorrodex.customer.R.id.g_bonus, 3);
        sViewsWithIds.put(R.id.g_tariff, 4);
        sViewsWithIds.put(com.lorrodex.customer.R.id.g_paid_waiting, 5);
        sViewsWithIds.put(R.id.barrier, 6);
        sViewsWithIds.put(R.id.tvEstimatedCost, 7);
        sViewsWithIds.put(com.lorrodex.customer.R.id.tv_payment, 8);
        sViewsWithIds.put(R.id.view2, 9);
        sViewsWithIds.put(R.id.dataTripRate, 10);
        sViewsWithIds.put(com.lorrodex.customer.R.id.tv_bonuses, 11);
        sViewsWithIds.put(R.id.tvDataPaidWaiting, 12);
        sViewsWithIds.put(R.id.imageView5, 13);
        sViewsWithIds.put(R.id.textView12, 14);
        sViewsWithIds.put(R.id.tvPaidWaitingInfo, 15);
        sViewsWithIds.put(R.id.textView14, 16);
        sViewsWithIds.put(R.id.imageView7, 17);
        sViewsWithIds.put(R.id.imageView6, 18);
        sViewsWithIds.put(R.id.order_text, 19);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    // bit 0x1: vm screen state changed, 0x2: vm changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public IncludeBottomSheetPaymentBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private IncludeBottomSheetPaymentBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final android.view.View root,
            final Object[] bindings) {
        // Local field count 1 reserves the one observed slot that updateLiveDataRegistration(0,
        // ...) uses. Because the casts follow superclass order, the root reaches the container
        // field from slot 0.
        super(bindingComponent,
                root,
                1,
                (androidx.constraintlayout.widget.Barrier) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.Group) bindings[3]
                , (androidx.constraintlayout.widget.Group) bindings[5]
                , (androidx.constraintlayout.widget.Group) bindings[4]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[9]
        );
        this.container.setTag(null);
        this.order.setTag(null);
        setRootTag(root);
        mCallback3 = new OnClickListener(this, 1);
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
        if (2 == variableId) {
            setVm((com.lorrodex.presentation.map.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 and schedules a rebind, so the next pass drops the old LiveData observer and
     * reads the new model's screen state. The click listener is left alone, because that step
     * needs bit 0x4.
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
    /**
     * fieldId 0 is what the LiveData observer reports for a new value. It sets bit 0x1 and returns
     * true so a rebind is scheduled; other ids are ignored.
     */
    private boolean onChangeVmGetScreenState(androidx.lifecycle.LiveData<com.lorrodex.presentation.map.data.ScreenState> VmGetScreenState, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrodex.presentation.map.MapViewModel vm = mVm;
        androidx.lifecycle.LiveData<com.lorrodex.presentation.map.data.ScreenState> vmGetScreenState = null;
        com.lorrodex.presentation.map.data.ScreenState vmGetScreenStateGetValue = null;

        // Any of the three bits enters this block. For example, after setVm alone the flags are
        // 0x2: 0x2 & 0x7 is nonzero, so the state is re-read, while 0x2 & 0x4 is zero, so the
        // click listener is not reset.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.getScreenState()
                    vmGetScreenState = vm.getScreenState();
                }
                // Runs even when vm is null, passing null, which drops the previous observer.
                // LiveData updates only arrive once a LifecycleOwner is set on this binding.
                updateLiveDataRegistration(0, vmGetScreenState);

                // If vm is absent or the LiveData holds no value yet, the value stays null and the
                // adapter below receives null.
                if (vmGetScreenState != null) {
                    // read vm.getScreenState().getValue()
                    vmGetScreenStateGetValue = vmGetScreenState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.lorrodex.common.adapters.MapStateAdapter.isPaymentState(this.container, vmGetScreenStateGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.order.setOnClickListener(mCallback3);
        }
    }

    /**
     * Reads mVm at click time, so a model replaced after the listener was attached still gets the
     * call. With no model the click does nothing, and sourceId is not checked since only one
     * callback exists.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.lorrodex.presentation.map.MapViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.returnToMapScreen();
        }
    }
}
