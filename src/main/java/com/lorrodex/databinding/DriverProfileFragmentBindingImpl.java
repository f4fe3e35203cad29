/*
 * Concrete binding for a LinearLayout screen with thirteen child views found by id. The public
 * constructor asks mapBindings for fourteen slots. The private constructor casts each slot and
 * passes the views to DriverProfileFragmentBinding in its alphabetical parameter order, then tags
 * the root and requests the first rebind. The binding keeps one dirty bit: executeBindings clears
 * it and sets no view state, and hasPendingBindings reads it under the same lock.
 */
package com.lorrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public class DriverProfileFragmentBindingImpl extends DriverProfileFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids are numbered in layout order from toolbar at 1 to comments_container at 13. The slot
        // count passed to mapBindings is the largest index plus one, 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.rating_icon, 4);
        sViewsWithIds.put(R.id.rating, 5);
        sViewsWithIds.put(R.id.experience, 6);
        sViewsWithIds.put(R.id.car, 7);
        sViewsWithIds.put(R.id.car_id, 8);
        sViewsWithIds.put(R.id.review_label, 9);
        sViewsWithIds.put(R.id.user_rating, 10);
        sViewsWithIds.put(R.id.user_comment, 11);
        sViewsWithIds.put(R.id.separator, 12);
        sViewsWithIds.put(R.id.comments_container, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DriverProfileFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DriverProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example trace: rating sits at slot 5 and is passed seventh, and ratingIcon at slot 4 is
        // passed eighth. Any change to the id numbering above needs the same change in these
        // casts.
        super(bindingComponent, root, 0
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RatingBar) bindings[10]
            );
        // Slot 0 is the root itself, so this cast needs the layout's root to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Ignores both arguments and returns true whatever id is given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed in one locked step. Once they are zeroed,
        // hasPendingBindings returns false until invalidateAll sets 0x1 again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
