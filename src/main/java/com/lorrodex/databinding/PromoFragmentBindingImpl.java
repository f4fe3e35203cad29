/*
 * Concrete binding for promo_fragment that finds the layout's views once and afterwards has
 * nothing to update. The static sViewsWithIds table maps each view id to a slot. The public
 * constructor has mapBindings walk the root's tree into a 12-slot array, and the private
 * constructor casts each slot to the type of its field. After that, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear the dirty flags, because no
 * variable or observed field feeds any view.
 */
package com.lorrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public class PromoFragmentBindingImpl extends PromoFragmentBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots start at 1 because slot 0 holds the root; mapBindings writes the view carrying each id
    // into the slot mapped here.
    sViewsWithIds.put(R.id.toolbar, 1);
    // These ids come from com.lorrodex.customer.R while others use com.lorrodex.R. Each must match the id on
    // the inflated view, or its slot stays empty.
    sViewsWithIds.put(com.lorrodex.customer.R.id.code_title, 2);
    sViewsWithIds.put(com.lorrodex.customer.R.id.code, 3);
    sViewsWithIds.put(com.lorrodex.customer.R.id.more, 4);
    sViewsWithIds.put(com.lorrodex.customer.R.id.separator, 5);
    sViewsWithIds.put(com.lorrodex.customer.R.id.how_it_works, 6);
    sViewsWithIds.put(com.lorrodex.customer.R.id.description, 7);
    sViewsWithIds.put(com.lorrodex.customer.R.id.details, 8);
    sViewsWithIds.put(R.id.your_promo_title, 9);
    sViewsWithIds.put(R.id.promos, 10);
    sViewsWithIds.put(R.id.no_promo, 11);
  }
  /**
   * Starts at -1, so every bit is set until the constructor's invalidateAll narrows it to 0x1.
   * Each read and write happens inside synchronized(this).
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public PromoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the array size: slot 0 for the root and slots 1 to 11 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private PromoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. For example, code
    // is bindings[3] because the code id maps to 3. A view of another type in that slot would
    // throw ClassCastException at its cast.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.view.View) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view, so a later
    // lookup from that view returns this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings, which here only resets the flags to 0.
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
      // Nothing is stored, and the method returns true for any variable id.
      return variableSet;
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
