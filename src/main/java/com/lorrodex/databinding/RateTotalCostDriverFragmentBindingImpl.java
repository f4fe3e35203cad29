/*
 * Binds the rate-total-cost layout. A static table gives each view with an id a slot, and the
 * constructor collects the views from the inflated hierarchy into those slots and passes them to
 * the superclass. The dirty-flag methods track whether a rebind is pending. The view model passed
 * through setVariable or setVm is only stored, and executeBindings only clears the flags, so no
 * view is updated from the model here. The flag word is read and written only inside synchronized
 * blocks on the binding.
 */
package com.lorrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrodex.R;

public class RateTotalCostDriverFragmentBindingImpl extends RateTotalCostDriverFragmentBinding  {

    /**
     * A null sIncludes tells mapBindings that this layout has no include tags to expand into
     * nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps resource ids to slots in the bindings array. Slot 0 is kept for the root view, so
        // the ids fill slots 1 to 32.
        final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.scroll_view, 2);
        // These ids come from com.lorrodex.customer.R, not com.lorrodex.R, so both resource classes must
        // define them.
        viewsWithIds.put(com.lorrodex.customer.R.id.g_bonus, 3);
        viewsWithIds.put(R.id.g_tariff, 4);
        viewsWithIds.put(com.lorrodex.customer.R.id.g_paid_waiting, 5);
        viewsWithIds.put(R.id.barrier, 6);
        viewsWithIds.put(R.id.textView14, 7);
        viewsWithIds.put(R.id.tvDataPaidWaiting, 8);
        viewsWithIds.put(R.id.imageView7, 9);
        viewsWithIds.put(R.id.textView12, 10);
        viewsWithIds.put(R.id.tvPaidWaitingInfo, 11);
        viewsWithIds.put(R.id.dataTripRate, 12);
        viewsWithIds.put(R.id.imageView5, 13);
        viewsWithIds.put(com.lorrodex.customer.R.id.tv_bonuses, 14);
        viewsWithIds.put(R.id.imageView8, 15);
        viewsWithIds.put(R.id.imageView6, 16);
        viewsWithIds.put(R.id.start_image, 17);
        viewsWithIds.put(R.id.start_address, 18);
        viewsWithIds.put(R.id.finish_image, 19);
        viewsWithIds.put(R.id.finish_address, 20);
        viewsWithIds.put(R.id.driver_photo, 21);
        viewsWithIds.put(R.id.driver_name, 22);
        viewsWithIds.put(R.id.driver_rating, 23);
        viewsWithIds.put(R.id.comment, 24);
        viewsWithIds.put(R.id.tvEstimatedCost, 25);
        viewsWithIds.put(R.id.rateButton, 26);
        viewsWithIds.put(R.id.order_text, 27);
        viewsWithIds.put(R.id.ll_payment, 28);
        viewsWithIds.put(com.lorrodex.customer.R.id.tv_payment, 29);
        viewsWithIds.put(R.id.payment_method_icon, 30);
        viewsWithIds.put(R.id.tv_point, 31);
        viewsWithIds.put(R.id.tv_card, 32);
        sViewsWithIds = viewsWithIds;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RateTotalCostDriverFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array length: the root in slot 0 plus the 32 mapped ids. mapBindings walks the
        // hierarchy once and puts each view whose id is in the table at its slot, so an id given
        // slot 33 or more would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private RateTotalCostDriverFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot the table chose, so R.id.barrier, put at 6, arrives
        // as the Barrier. If the layout's view at an id has another class, the cast throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            );
        // The root ConstraintLayout comes from slot 0 and is kept privately. Its tag is cleared to
        // remove the binding marker that the layout placed on it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to root so that a later lookup of the root view finds this instance.
        setRootTag(root);
        // Marks the static bindings dirty and schedules a rebind, which here only resets the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the only bit this class ever sets. It replaces the initial all-ones
                // value during construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones start value, counts as pending until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the vm variable
        if (2 == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under id 2.
            setVm((com.lorrodex.presentation.ratetotalcostdriver.RateTotalCostDriverViewModel) variable);
        }
        else {
            // Returning false tells a generic caller that this layout does not use that variable
            // id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.lorrodex.presentation.ratetotalcostdriver.RateTotalCostDriverViewModel Vm) {
        // Only stores mVm. No flag is set, no property change is sent, no rebind is requested, and
        // nothing here reads the model.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Runs on the scheduled rebind. With no expressions to evaluate, it only clears the
            // flags, which makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
