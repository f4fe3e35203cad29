/*
 * Binds an inflated view tree to nine child views found by id and to an AddressPickerViewModel
 * variable, without binding any values into the views. The public constructor maps the tree into a
 * ten-slot array and passes the slots to AddressPickerActivityBinding in its parameter order, with
 * the root as container. It then clears the root tag and marks itself dirty. setVariable routes
 * variable id 1 to setViewModel, which only stores the model. executeBindings only clears the
 * dirty mark.
 */
package com.lorrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorrodex.R;
import com.lorrodex.presentation.addresspicker.AddressPickerViewModel;

public class AddressPickerActivityBindingImpl extends AddressPickerActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers start at 1 because slot 0 is the root; R.id.map, for example, lands in slot
        // 2 and is cast to the MapView passed as map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.map, 2);
        sViewsWithIds.put(R.id.touch_helper, 3);
        sViewsWithIds.put(R.id.marker, 4);
        sViewsWithIds.put(R.id.arrow, 5);
        sViewsWithIds.put(R.id.text_container, 6);
        sViewsWithIds.put(R.id.location, 7);
        sViewsWithIds.put(R.id.refresh_icon, 8);
        sViewsWithIds.put(R.id.current_location, 9);
    }

    private long mDirtyFlags = -1L;

    public AddressPickerActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AddressPickerActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (FloatingActionButton) bindings[9]
                , (TextView) bindings[7]
                , (MapView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[8]
                , (FrameLayout) bindings[6]
                , (Toolbar) bindings[1]
                , (View) bindings[3]
        );
        // container is slot 0, the root, so this clears the root's inflation tag before setRootTag
        // stores the binding on it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 rather than 0x1; hasPendingBindings only checks for nonzero, and
            // executeBindings clears every bit, so either bit has the same effect here.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
        boolean variableSet = true;
        // 1 is the generated id of the viewModel variable
        if (1 == variableId) {
            setViewModel((AddressPickerViewModel) variable);
        }
        else {
            // Any other id returns false and leaves mViewModel untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddressPickerViewModel viewModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested, so this call does
        // not refresh any view.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
