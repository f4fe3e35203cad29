/*
 * Implements the photo_viewer_fragment binding with no variables and no listeners. It maps four
 * slots, with the root in slot 0 and the toolbar, cropper and save button in slots 1 to 3. It then
 * clears the root's tag, attaches itself to the root and calls invalidateAll. The dirty flag
 * exists only so that hasPendingBindings can answer. executeBindings has nothing to write and just
 * resets the flag.
 */
package com.lorrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public class PhotoViewerFragmentBindingImpl extends PhotoViewerFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Gives each named view the slot index that the private constructor casts.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.cropper, 2);
    sViewsWithIds.put(R.id.save, 3);
  }
  /**
   * Starts at -1, so the binding reports pending work until its first pass.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public PhotoViewerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four entries: slot 0 for the root and slots 1 to 3 for the named views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PhotoViewerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.lorrodex.common.views.StatelessCropView) bindings[2]
        , (android.widget.Button) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough, because invalidation is the only thing that can make this binding
        // dirty.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the flag under the same lock that hasPendingBindings uses, so that it then returns
    // false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
