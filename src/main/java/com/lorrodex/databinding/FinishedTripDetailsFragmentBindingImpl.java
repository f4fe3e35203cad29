/*
 * Concrete binding for the finished-trip details layout: it finds the layout's views, hands them
 * to the parent's fields, and keeps two texts and one visibility in step with the view model.
 * Changes arrive through setVm, through the observed tripData LiveData via onFieldChange, or
 * through invalidateAll, and each one sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under a lock and reads vm.tripData's current
 * value along a null-checked chain. It then re-registers the LiveData observer and writes the
 * driver name, car number and comment visibility.
 */
package com.lorrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

/**
 * Bits of mDirtyFlags: 0x1 means the tripData LiveData reported a new value, 0x2 means a new vm
 * was set, and 0x4 means invalidateAll was called. executeBindings refreshes the views when any of
 * these three (mask 0x7) is set.
 */
public class FinishedTripDetailsFragmentBindingImpl extends FinishedTripDetailsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array filled by mapBindings; for example, R.id.map
        // goes to slot 5, which the constructor casts to MapView for the map field. Slots 0 to 3
        // have no entry here, and the constructor reads them as the root CoordinatorLayout, name,
        // number and commentAboutDriver.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.map, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.addresses, 7);
        sViewsWithIds.put(R.id.separator_1, 8);
        sViewsWithIds.put(R.id.about_trip_title, 9);
        sViewsWithIds.put(R.id.distance_title, 10);
        sViewsWithIds.put(R.id.distance, 11);
        sViewsWithIds.put(R.id.time_title, 12);
        sViewsWithIds.put(R.id.time, 13);
        sViewsWithIds.put(R.id.separator_2, 14);
        sViewsWithIds.put(R.id.data_title, 15);
        sViewsWithIds.put(R.id.driver_photo, 16);
        sViewsWithIds.put(R.id.rate, 17);
        sViewsWithIds.put(R.id.star, 18);
        sViewsWithIds.put(com.lorrodex.customer.R.id.description, 19);
        sViewsWithIds.put(R.id.rating, 20);
        sViewsWithIds.put(R.id.rate_button, 21);
        sViewsWithIds.put(R.id.barrier_2, 22);
        sViewsWithIds.put(R.id.separator_3, 23);
        sViewsWithIds.put(R.id.payment_title, 24);
        sViewsWithIds.put(R.id.payment_icon, 25);
        sViewsWithIds.put(R.id.payment_sum, 26);
        sViewsWithIds.put(R.id.trip_price_title, 27);
        sViewsWithIds.put(R.id.discount_title, 28);
        sViewsWithIds.put(R.id.trip_price, 29);
        sViewsWithIds.put(R.id.discount, 30);
        sViewsWithIds.put(R.id.separator_4, 31);
        sViewsWithIds.put(R.id.additional_info_title, 32);
        sViewsWithIds.put(R.id.order_for_title, 33);
        sViewsWithIds.put(R.id.comment_title, 34);
        sViewsWithIds.put(R.id.additional_services, 35);
        sViewsWithIds.put(R.id.additional_info_barrier, 36);
        sViewsWithIds.put(R.id.order_for, 37);
        sViewsWithIds.put(R.id.comment, 38);
        sViewsWithIds.put(R.id.tv_service, 39);
        sViewsWithIds.put(R.id.baggage_image, 40);
        sViewsWithIds.put(R.id.no_smoke_image, 41);
        sViewsWithIds.put(R.id.pets_image, 42);
        sViewsWithIds.put(R.id.silent_image, 43);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FinishedTripDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the slot count, one more than the highest index 43 in sViewsWithIds; a new view in
        // the map needs this count raised to stay inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FinishedTripDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0, which updateLiveDataRegistration and
        // onFieldChange use for vm.tripData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[40]
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[16]
            , (com.google.android.gms.maps.MapView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[20]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[31]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[39]
            );
        this.commentAboutDriver.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.number.setTag(null);
        // Stores this binding on the root view so that later bind or getBinding calls on the same
        // root find it.
        setRootTag(root);
        // Forces a full first bind by setting 0x4, which replaces the all-ones starting value of
        // mDirtyFlags, and then schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending bits; 0x4 alone is enough because
                // executeBindings recomputes everything when any bit in 0x7 is set.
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
        // 2 is the binding id of the vm variable
        if (2 == variableId) {
            // A value that is not a FinishedTripDetailsViewModel makes this cast throw
            // ClassCastException, while null passes and clears the model.
            setVm((com.lorrodex.presentation.finishedtripdetails.FinishedTripDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.lorrodex.presentation.finishedtripdetails.FinishedTripDetailsViewModel Vm) {
        // The field is set first so that the scheduled executeBindings reads the new model.
        this.mVm = Vm;
        synchronized(this) {
            // ORs in 0x2 so that bits from earlier unbound changes are kept; several setVm calls
            // before the next pass are handled in one rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field, registered for vm.tripData in executeBindings;
            // any other slot reports no change.
            case 0 :
                return onChangeVmTripData((androidx.lifecycle.MutableLiveData<com.lorrodex.common.data.trips.CompletedTripDetails>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTripData(androidx.lifecycle.MutableLiveData<com.lorrodex.common.data.trips.CompletedTripDetails> VmTripData, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets bit 0x1 and returns true, which tells ViewDataBinding to schedule a
            // rebind; any other fieldId is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change arriving while the views are
        // updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmTripDataDriverIsRated = null;
        java.lang.String vmTripDataDriverName = null;
        com.lorrodex.common.data.car.Car vmTripDataCar = null;
        java.lang.String vmTripDataCarNumber = null;
        com.lorrodex.common.data.driver.DriverDetails vmTripDataDriver = null;
        int vmTripDataDriverIsRatedViewVISIBLEViewGONE = 0;
        com.lorrodex.presentation.finishedtripdetails.FinishedTripDetailsViewModel vm = mVm;
        com.lorrodex.common.data.trips.CompletedTripDetails vmTripDataGetValue = null;
        androidx.lifecycle.MutableLiveData<com.lorrodex.common.data.trips.CompletedTripDetails> vmTripData = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.tripData
                    vmTripData = vm.getTripData();
                }
                // Runs even when vmTripData is null, so switching to a null vm, or to a model
                // without tripData, drops the observer on the old LiveData; a new non-null
                // LiveData is observed in slot 0.
                updateLiveDataRegistration(0, vmTripData);


                if (vmTripData != null) {
                    // read vm.tripData.getValue()
                    vmTripDataGetValue = vmTripData.getValue();
                }


                // Each step of vm.tripData.value.car and .driver is null-checked, and a null
                // anywhere leaves the later values null; for example, a trip with no driver gives
                // a null name and a null isRated.
                if (vmTripDataGetValue != null) {
                    // read vm.tripData.getValue().car
                    vmTripDataCar = vmTripDataGetValue.getCar();
                    // read vm.tripData.getValue().driver
                    vmTripDataDriver = vmTripDataGetValue.getDriver();
                }


                if (vmTripDataCar != null) {
                    // read vm.tripData.getValue().car.number
                    vmTripDataCarNumber = vmTripDataCar.getNumber();
                }
                if (vmTripDataDriver != null) {
                    // read vm.tripData.getValue().driver.isRated
                    vmTripDataDriverIsRated = vmTripDataDriver.isRated();
                    // read vm.tripData.getValue().driver.name
                    vmTripDataDriverName = vmTripDataDriver.getName();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.tripData.getValue().driver.isRated)
                vmTripDataDriverIsRated = androidx.databinding.ViewDataBinding.safeUnbox(vmTripDataDriverIsRated);
            if((dirtyFlags & 0x7L) != 0) {
                // safeUnbox has already turned a null isRated into false, so a missing driver
                // takes the false branch and leaves the comment GONE.
                if(vmTripDataDriverIsRated) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.tripData.getValue().driver.isRated) ? View.VISIBLE : View.GONE
                vmTripDataDriverIsRatedViewVISIBLEViewGONE = ((vmTripDataDriverIsRated) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // GONE rather than INVISIBLE, so the comment gives up its space in the layout when the
            // driver is not rated.
            this.commentAboutDriver.setVisibility(vmTripDataDriverIsRatedViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText leaves the view alone when the new text matches the
            // current text, so an unchanged name causes no text update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, vmTripDataDriverName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.number, vmTripDataCarNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
