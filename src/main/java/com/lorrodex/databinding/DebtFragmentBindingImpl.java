/*
 * Concrete binding for debt_fragment that wires one click handler to the DebtViewModel. The
 * constructor has mapBindings fill a twenty-slot array, passes the views up, and creates
 * mCallback1 with source id 1 before invalidateAll schedules the first pass. That pass sees flag
 * 0x2 and installs mCallback1 on tvSupportDebt. A click then comes back through
 * _internalCallbackOnClick, which reads mVm at that moment and forwards the click to it. setVm
 * only stores the model and sets flag 0x1, which does not reinstall the listener, because the
 * handler looks up the current model on each click.
 */
package com.lorrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrodex.R;

public class DebtFragmentBindingImpl extends DebtFragmentBinding implements com.lorrodex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 2 through 19. Slot 0 is the root and slot 1 is tvSupportDebt, which has
        // no entry here, giving 20 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.debt_hint, 3);
        sViewsWithIds.put(R.id.debt_time, 4);
        sViewsWithIds.put(R.id.debt_sum, 5);
        sViewsWithIds.put(R.id.currency, 6);
        sViewsWithIds.put(R.id.price, 7);
        sViewsWithIds.put(R.id.start_address, 8);
        sViewsWithIds.put(R.id.finish_address, 9);
        sViewsWithIds.put(R.id.driver_avatar, 10);
        sViewsWithIds.put(R.id.name, 11);
        sViewsWithIds.put(R.id.score, 12);
        sViewsWithIds.put(R.id.star, 13);
        sViewsWithIds.put(R.id.model, 14);
        sViewsWithIds.put(R.id.number, 15);
        sViewsWithIds.put(R.id.pay_button, 16);
        sViewsWithIds.put(R.id.tv_telegram_debt, 17);
        sViewsWithIds.put(R.id.tv_viber_debt, 18);
        sViewsWithIds.put(R.id.tv_facebook_debt, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DebtFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array must exist before the superclass constructor runs, so it is built in this
        // delegating call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DebtFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. tvSupportDebt is the seventeenth argument
        // and comes from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvSupportDebt is the only child view whose tag is cleared; it is also the view
        // executeBindings gives a click listener.
        this.tvSupportDebt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lorrodex.generated.callback.OnClickListener(this, 1);
        // mCallback1 is created before invalidateAll, so it already exists when the scheduled pass
        // installs it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. Assigning it replaces the initial all-ones value,
                // so after construction only this bit is set.
                mDirtyFlags = 0x2L;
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
        // 2 is the same id setVm passes to notifyPropertyChanged. Any other id returns false. The
        // cast throws if variable is neither null nor a DebtViewModel.
        if (2 == variableId) {
            setVm((com.lorrodex.presentation.debt.DebtViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.lorrodex.presentation.debt.DebtViewModel Vm) {
        // The model is assigned before the flag is set, so the pass this call schedules sees the
        // new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified of the vm change before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrodex.presentation.debt.DebtViewModel vm = mVm;
        // Example: after construction the flags are 0x2, and 0x2 & 0x2 is nonzero, so the listener
        // is set. After only setVm the flags are 0x1, and 0x1 & 0x2 is 0, so the listener is left
        // as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvSupportDebt.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 is the one mCallback1 was built with. Any other id matches no case and does
            // nothing.
            case 1: {
                // vm
                com.lorrodex.presentation.debt.DebtViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                // A click before setVm, or after setVm(null), is dropped instead of calling
                // through a null model.
                if (vmJavaLangObjectNull) {

                    // The clicked view is passed on unchanged as the argument.
                    vm.getSupport(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
