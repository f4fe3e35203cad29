/*
 * Concrete binding for current_trip_details_fragment. One call to mapBindings walks the tree and
 * fills a 38-slot array: slot 0 for the root and slots 1 to 37 for views found by id. The
 * constructor casts each slot to its widget type, passes them to the parent in parameter order,
 * keeps the root privately and schedules a first bind. Pending work lives in mDirtyFlags,
 * synchronized on the instance. The view model is accepted and stored, but executeBindings only
 * clears the flags and writes nothing to the views.
 */
package com.lorrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public class CurrentTripDetailsFragmentBindingImpl extends CurrentTripDetailsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to a slot. For example, R.id.toolbar maps to 1, so bindings[1] becomes
        // the toolbar argument. Slots follow layout order, which is why they do not line up with
        // the constructor's alphabetical parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.addresses, 3);
        sViewsWithIds.put(com.lorrodex.customer.R.id.separator, 4);
        sViewsWithIds.put(R.id.payment_icon, 5);
        sViewsWithIds.put(R.id.price, 6);
        sViewsWithIds.put(R.id.order_container, 7);
        sViewsWithIds.put(R.id.order_title, 8);
        sViewsWithIds.put(R.id.time, 9);
        sViewsWithIds.put(R.id.additional_services_container, 10);
        sViewsWithIds.put(R.id.additional_services_title, 11);
        sViewsWithIds.put(R.id.baggage_image, 12);
        sViewsWithIds.put(R.id.pets_image, 13);
        sViewsWithIds.put(R.id.silent_image, 14);
        sViewsWithIds.put(R.id.no_smoke_image, 15);
        sViewsWithIds.put(R.id.baggage, 16);
        sViewsWithIds.put(R.id.pets, 17);
        sViewsWithIds.put(R.id.silent_driver, 18);
        sViewsWithIds.put(R.id.no_smoke, 19);
        sViewsWithIds.put(R.id.comment_container, 20);
        sViewsWithIds.put(R.id.comment_title, 21);
        sViewsWithIds.put(R.id.comment, 22);
        sViewsWithIds.put(R.id.order_for_friend_container, 23);
        sViewsWithIds.put(R.id.order_for_friend_title, 24);
        sViewsWithIds.put(R.id.friends_name_number, 25);
        sViewsWithIds.put(R.id.car_driver_data_container, 26);
        sViewsWithIds.put(R.id.car_driver_data_title, 27);
        sViewsWithIds.put(R.id.driver_photo, 28);
        sViewsWithIds.put(R.id.rate, 29);
        sViewsWithIds.put(R.id.star, 30);
        sViewsWithIds.put(R.id.name, 31);
        sViewsWithIds.put(R.id.mail_icon, 32);
        sViewsWithIds.put(R.id.car_photo, 33);
        sViewsWithIds.put(com.lorrodex.customer.R.id.description, 34);
        sViewsWithIds.put(R.id.car_number, 35);
        sViewsWithIds.put(R.id.call_icon, 36);
        sViewsWithIds.put(R.id.map_button, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CurrentTripDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is one root slot plus the 37 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private CurrentTripDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced example: additionalServicesContainer is the first parameter but comes from
        // bindings[10], and toolbarTitle is the last parameter and comes from bindings[2]. A wrong
        // slot here would fail the cast or wire the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[34]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with pending work so that the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true, and requestRebind
                // schedules the pass.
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
        // Only variable id 1 is accepted. Any other id returns false and leaves mViewModel
        // unchanged.
        if (1 == variableId) {
            setViewModel((com.lorrodex.presentation.currenttripdetails.CurrentTripDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only: it marks nothing dirty and requests no rebind.
     */
    public void setViewModel(@Nullable com.lorrodex.presentation.currenttripdetails.CurrentTripDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, since the local field count is 0, so this always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags to 0 makes hasPendingBindings return false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
