/*
 * Binds promo_description_dialog to a PaymentWayViewModel: a tap on the go-to-promo text calls
 * navigateToPromo on whatever model is set at that moment. Two dirty bits drive the work. Bit 0x1
 * records a new model, bit 0x2 a full invalidation, and executeBindings attaches the click
 * listener only for 0x2. The single OnClickListener is created once in the constructor and routes
 * clicks back through _internalCallbackOnClick with source id 1, so replacing the model never
 * needs a new listener.
 */
package com.lorrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrodex.R;

public class PromoDescriptionDialogBindingImpl extends PromoDescriptionDialogBinding implements com.lorrodex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the close icon is mapped by id. The root and goToPromo reach slots 0 and 1 from
        // their layout tags, giving three slots in all.
        sViewsWithIds.put(R.id.close, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PromoDescriptionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PromoDescriptionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // goToPromo was found by its tag rather than by id, so that tag is cleared just like the
        // root's.
        this.goToPromo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lorrodex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, the only case in which executeBindings attaches the
                // click listener.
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
        // 2 is the variable id for vm, the same id setVm announces through notifyPropertyChanged.
        // Any other id returns false, so the caller knows it was not handled.
        if (2 == variableId) {
            setVm((com.lorrodex.presentation.paymentway.PaymentWayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.lorrodex.presentation.paymentway.PaymentWayViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 alone does not re-attach the click listener. None is needed, because the
            // listener reads mVm at the moment of the tap.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that vm changed, then schedules executeBindings.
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
        // The model is read here but no view depends on it; its only use is inside the click
        // callback.
        com.lorrodex.presentation.paymentway.PaymentWayViewModel vm = mVm;
        // Example: after invalidateAll the flags are 0x2, so the listener is set. After only setVm
        // they are 0x1, 0x1 & 0x2 is 0, and the listener stays as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            this.goToPromo.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // vm
                com.lorrodex.presentation.paymentway.PaymentWayViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                // With no model set, the tap is ignored instead of failing.
                if (vmJavaLangObjectNull) {

                    vm.navigateToPromo();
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
