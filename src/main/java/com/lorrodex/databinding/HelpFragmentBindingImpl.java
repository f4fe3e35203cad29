/*
 * Binds the help screen layout to its views. A static table gives each of its twelve id'd views a
 * slot, mapBindings fills a 13-slot array from the inflated root, and the constructor hands those
 * slots to the superclass fields before scheduling a first pass. The layout has no binding
 * expressions, so the dirty flag only tracks whether a pass is pending, and executeBindings just
 * clears it. setViewModel stores the model for callers but never marks a flag or requests a
 * rebind.
 */
package com.lorrodex.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public class HelpFragmentBindingImpl extends HelpFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array. Slot 0 is kept for the
        // root, so numbering starts at 1 and mapBindings is given 13 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_support, 2);
        sViewsWithIds.put(R.id.tv_telegram_help, 3);
        sViewsWithIds.put(R.id.tv_viber_help, 4);
        sViewsWithIds.put(R.id.tv_facebook_help, 5);
        sViewsWithIds.put(R.id.tv_base, 6);
        sViewsWithIds.put(R.id.tv_faq, 7);
        sViewsWithIds.put(R.id.tv_info_program, 8);
        sViewsWithIds.put(R.id.tv_version, 9);
        sViewsWithIds.put(R.id.tv_information, 10);
        sViewsWithIds.put(R.id.tv_policy, 11);
        sViewsWithIds.put(R.id.tv_terms, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public HelpFragmentBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private HelpFragmentBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final android.view.View root,
            final Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order, so slot 6 goes second
        // and slot 2 eighth. A cast placed against the wrong slot would throw ClassCastException
        // or wire a field to the wrong view.
        super(bindingComponent,
                root,
                0,
                (androidx.appcompat.widget.Toolbar) bindings[1],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Only variable id 1 is accepted, and its value is cast to HelpViewModel. Any other type
        // throws ClassCastException, null is stored as is, and other ids return false.
        if (1 == variableId) {
            setViewModel((com.lorrodex.presentation.help.HelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorrodex.presentation.help.HelpViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
