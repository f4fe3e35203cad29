/*
 * Connects MapViewModel's screen state to the map screen. Whenever the view model or its
 * screen-state LiveData changes, the code re-reads the current ScreenState and passes it to
 * MapStateAdapter methods for the two location buttons, the marker, the radar and the gradient,
 * and it hands the view model down to the four included sheets. setVm, invalidateAll and
 * onFieldChange record changes as bits in mDirtyFlags, and each then leads to a rebind.
 * executeBindings later takes and clears those bits and runs only the blocks whose masks match.
 * After its own work it always executes the included sheets, plus any stub whose binding has been
 * inflated.
 */
package com.lorrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lorrodex.R;

public class MapFragmentBindingImpl extends MapFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root, at slot 0 of the bindings array, holds four included layouts placed at slots 6
        // to 9 in the order listed. This order must match the casts of bindings[6] to bindings[9]
        // in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"order_sheet", "found_driver_sheet", "include_bottom_sheet_search", "include_bottom_sheet_payment"},
            new int[] {6, 7, 8, 9},
            new int[] {R.layout.order_sheet, R.layout.found_driver_sheet, R.layout.include_bottom_sheet_search,
                R.layout.include_bottom_sheet_payment});
        // Maps each view id to its slot in the bindings array. Slots 1 to 5 are absent because
        // those views are found through their binding tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 10);
        sViewsWithIds.put(R.id.map_container, 11);
        sViewsWithIds.put(R.id.touch_helper, 12);
        sViewsWithIds.put(R.id.out_of_bounds, 13);
        sViewsWithIds.put(R.id.out_of_bounds_label, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.order_sheet_stub, 16);
        sViewsWithIds.put(R.id.refinements_sheet_stub, 17);
        sViewsWithIds.put(R.id.found_driver_sheet_stub, 18);
        sViewsWithIds.put(R.id.searching_for_driver_stub, 19);
        sViewsWithIds.put(R.id.payment_driver_stub, 20);
    }

    /**
     * mapBindings walks the inflated tree once and fills a 21-entry array using the two static
     * tables. The private constructor then casts each slot to its field type.
     */
    public MapFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The value 5 is the number of observation slots, matching the five cases in onFieldChange.
     * Each stub slot is wrapped in a new ViewStubProxy.
     */
    private MapFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.lorrodex.databinding.FoundDriverSheetBinding) bindings[7]
            , new ViewStubProxy((android.view.ViewStub) bindings[18])
            , (com.google.android.gms.maps.MapView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (com.lorrodex.databinding.OrderSheetBinding) bindings[6]
            , new ViewStubProxy((android.view.ViewStub) bindings[16])
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.lorrodex.databinding.IncludeBottomSheetPaymentBinding) bindings[9]
            , new ViewStubProxy((android.view.ViewStub) bindings[20])
            , (com.lorrodex.presentation.map.PulsatorLayout) bindings[1]
            , new ViewStubProxy((android.view.ViewStub) bindings[17])
            , (android.view.View) bindings[2]
            , (com.lorrodex.databinding.IncludeBottomSheetSearchBinding) bindings[8]
            , new ViewStubProxy((android.view.ViewStub) bindings[19])
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.view.View) bindings[12]
            );
        // Clears the lookup tags on the views that were found through them, now that each is held
        // in a field.
        this.container.setTag(null);
        this.currentLocation.setTag(null);
        this.currentLocationSearch.setTag(null);
        // Ties each stub proxy to this binding, so a binding created when that stub inflates
        // belongs to this one.
        this.foundDriverSheetStub.setContainingBinding(this);
        this.marker.setTag(null);
        this.orderSheetStub.setContainingBinding(this);
        this.paymentDriverStub.setContainingBinding(this);
        this.radar.setTag(null);
        this.refinementsSheetStub.setContainingBinding(this);
        this.searchingForDriverGradient.setTag(null);
        this.searchingForDriverStub.setContainingBinding(this);
        // setRootTag records this binding on the root view so it can be retrieved from that view
        // later. invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        orderSheet.invalidateAll();
        foundDriverSheet.invalidateAll();
        searchingForDriverSheet.invalidateAll();
        paymentDriverSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderSheet.hasPendingBindings()) {
            return true;
        }
        if (foundDriverSheet.hasPendingBindings()) {
            return true;
        }
        if (searchingForDriverSheet.hasPendingBindings()) {
            return true;
        }
        if (paymentDriverSheet.hasPendingBindings()) {
            return true;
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

    public void setVm(@Nullable com.lorrodex.presentation.map.MapViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        orderSheet.setLifecycleOwner(lifecycleOwner);
        foundDriverSheet.setLifecycleOwner(lifecycleOwner);
        searchingForDriverSheet.setLifecycleOwner(lifecycleOwner);
        paymentDriverSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFoundDriverSheet((com.lorrodex.databinding.FoundDriverSheetBinding) object, fieldId);
            case 1 :
                return onChangePaymentDriverSheet((com.lorrodex.databinding.IncludeBottomSheetPaymentBinding) object, fieldId);
            case 2 :
                return onChangeVmGetScreenState((androidx.lifecycle.LiveData<com.lorrodex.presentation.map.data.ScreenState>) object, fieldId);
            case 3 :
                return onChangeSearchingForDriverSheet((com.lorrodex.databinding.IncludeBottomSheetSearchBinding) object, fieldId);
            case 4 :
                return onChangeOrderSheet((com.lorrodex.databinding.OrderSheetBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeFoundDriverSheet(com.lorrodex.databinding.FoundDriverSheetBinding FoundDriverSheet, int fieldId) {
        // Bit 0x1 lies outside both masks tested in executeBindings. It therefore causes no
        // MapStateAdapter or setVm calls, only a pass that re-executes the sheets.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentDriverSheet(com.lorrodex.databinding.IncludeBottomSheetPaymentBinding PaymentDriverSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGetScreenState(androidx.lifecycle.LiveData<com.lorrodex.presentation.map.data.ScreenState> VmGetScreenState, int fieldId) {
        // A LiveData change sets 0x4, so the next pass re-reads the value and reruns the adapters.
        // The sheets' setVm is not called, because 0x4 is outside mask 0x60.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchingForDriverSheet(com.lorrodex.databinding.IncludeBottomSheetSearchBinding SearchingForDriverSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderSheet(com.lorrodex.databinding.OrderSheetBinding OrderSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags under the lock. A change that arrives while binding then
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once so the whole pass uses one view model, even if setVm runs meanwhile.
        com.lorrodex.presentation.map.MapViewModel vm = mVm;
        androidx.lifecycle.LiveData<com.lorrodex.presentation.map.data.ScreenState> vmGetScreenState = null;
        com.lorrodex.presentation.map.data.ScreenState vmGetScreenStateValue = null;

        // Mask 0x64 covers invalidateAll (0x40), vm (0x20) and screen state (0x4). For example,
        // after setVm alone dirtyFlags is 0x20, and 0x20 & 0x64 is nonzero, so the state is
        // re-read. After an orderSheet change alone, 0x10 & 0x64 is 0 and this block is skipped.
        if ((dirtyFlags & 0x64L) != 0) {

                if (vm != null) {
                    // read vm.getScreenState()
                    vmGetScreenState = vm.getScreenState();
                }
                // Called even when vmGetScreenState is null, so with no view model any earlier
                // LiveData is unregistered from slot 2. With a new view model the observation
                // moves to its LiveData.
                updateLiveDataRegistration(2, vmGetScreenState);


                // The value stays null if there is no view model, no LiveData, or no value set
                // yet, and the adapters then receive null.
                if (vmGetScreenState != null) {
                    // read vm.getScreenState().getValue()
                    vmGetScreenStateValue = vmGetScreenState.getValue();
                }
        }
        // Uses the same mask as above, so the adapters run exactly when the value was refreshed.
        if ((dirtyFlags & 0x64L) != 0) {

            // Every adapter receives the same state value, and radar and gradient both go through
            // isSearchingState.
            com.lorrodex.common.adapters.MapStateAdapter.isOrderState(this.currentLocation, vmGetScreenStateValue);
            com.lorrodex.common.adapters.MapStateAdapter.isFoundDriverState(this.currentLocationSearch, vmGetScreenStateValue);
            com.lorrodex.common.adapters.MapStateAdapter.isOrderOrSearchingState(this.marker, vmGetScreenStateValue);
            com.lorrodex.common.adapters.MapStateAdapter.isSearchingState(this.radar, vmGetScreenStateValue);
            com.lorrodex.common.adapters.MapStateAdapter.isSearchingState(this.searchingForDriverGradient, vmGetScreenStateValue);
        }
        // Mask 0x60 means the sheets get the view model only after invalidateAll or setVm, not on
        // screen-state changes. OrderSheetBindingImpl observes the screen state through its own
        // registration.
        if ((dirtyFlags & 0x60L) != 0) {

            this.foundDriverSheet.setVm(vm);
            this.orderSheet.setVm(vm);
            this.paymentDriverSheet.setVm(vm);
            this.searchingForDriverSheet.setVm(vm);
        }
        // Runs the included sheets on every pass, regardless of which bits were set.
        executeBindingsOn(orderSheet);
        executeBindingsOn(foundDriverSheet);
        executeBindingsOn(searchingForDriverSheet);
        executeBindingsOn(paymentDriverSheet);
        // A stub proxy only has a binding after its ViewStub is inflated, so each is checked for
        // null before it runs.
        if (foundDriverSheetStub.getBinding() != null) {
            executeBindingsOn(foundDriverSheetStub.getBinding());
        }
        if (orderSheetStub.getBinding() != null) {
            executeBindingsOn(orderSheetStub.getBinding());
        }
        if (paymentDriverStub.getBinding() != null) {
            executeBindingsOn(paymentDriverStub.getBinding());
        }
        if (refinementsSheetStub.getBinding() != null) {
            executeBindingsOn(refinementsSheetStub.getBinding());
        }
        if (searchingForDriverStub.getBinding() != null) {
            executeBindingsOn(searchingForDriverStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): foundDriverSheet
        flag 1 (0x2L): paymentDriverSheet
        flag 2 (0x4L): vm.screenState
        flag 3 (0x8L): searchingForDriverSheet
        flag 4 (0x10L): orderSheet
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
