/*
 * Wires the inactive-user layout to its view model. The constructor maps five slots, keeps the
 * logout view and one click callback, and schedules a first pass. executeBindings attaches that
 * callback to logout on a full pass, and a click comes back through _internalCallbackOnClick,
 * which asks the current model to log out. setViewModel marks bit 0x1 dirty and requests a rebind,
 * though no binding step reads the model.
 */
package com.lorrodex.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;
import com.lorrodex.generated.callback.OnClickListener;

public class InactiveUserFragmentBindingImpl extends InactiveUserFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 2 to 4 are listed here. Slot 0 is the root and slot 1 is logout, which the
        // constructor takes without an id entry in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.inactive_label, 3);
        sViewsWithIds.put(R.id.inactive_description_label, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    private long mDirtyFlags = -1L;

    public InactiveUserFragmentBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private InactiveUserFragmentBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final android.view.View root,
            final Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags mapBindings used to locate logout and the root.
        this.logout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives. The listener is built once, so
        // every full pass reattaches the same instance.
        mCallback17 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (1 == variableId) {
            setViewModel((com.lorrodex.presentation.inactiveuser.InactiveUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, notifies observers of property 1 and schedules a rebind. A pass with only 0x1
     * set attaches no listener, because that step needs bit 0x2.
     */
    public void setViewModel(@Nullable com.lorrodex.presentation.inactiveuser.InactiveUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setViewModel that races with this pass
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrodex.presentation.inactiveuser.InactiveUserViewModel viewModel = mViewModel;
        // the click listener is only attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.logout.setOnClickListener(mCallback17);
        }
    }

    /**
     * Reads mViewModel at click time, so a model set after the listener was attached is still
     * used, and with no model the click is ignored. sourceId is not checked because this binding
     * creates only one callback.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lorrodex.presentation.inactiveuser.InactiveUserViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.logout();
        }
    }
}
