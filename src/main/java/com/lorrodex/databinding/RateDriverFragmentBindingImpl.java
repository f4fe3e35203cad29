/*
 * Concrete binding for rate_driver_fragment that looks up the views, keeps the view model and
 * wires one click handler. mapBindings fills 13 slots from the root: twelve views go to the base
 * constructor and slot 0 is kept as mboundView0. Two dirty bits drive updates: 0x1 marks a new
 * model from setVm, and 0x2 marks a full invalidation. executeBindings acts only on 0x2, by
 * attaching mCallback1 to rateLater. A click then arrives at _internalCallbackOnClick, which reads
 * mVm at that moment, so replacing the model needs no new listener.
 */
package com.lorrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public class RateDriverFragmentBindingImpl extends RateDriverFragmentBinding implements com.lorrodex.generated.callback.OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots start at 2 because 0 is the root and 1 is rateLater. rateLater has no entry here, so
    // mapBindings fills its slot from the view's binding tag.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.scroll_view, 3);
    sViewsWithIds.put(R.id.start_image, 4);
    sViewsWithIds.put(R.id.start_address, 5);
    sViewsWithIds.put(R.id.finish_image, 6);
    sViewsWithIds.put(R.id.finish_address, 7);
    sViewsWithIds.put(R.id.driver_photo, 8);
    sViewsWithIds.put(R.id.driver_name, 9);
    sViewsWithIds.put(R.id.driver_rating, 10);
    sViewsWithIds.put(R.id.comment, 11);
    sViewsWithIds.put(R.id.rate_button, 12);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public RateDriverFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private RateDriverFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.textfield.TextInputEditText) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (com.mikhaellopez.circularimageview.CircularImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatRatingBar) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tag that mapBindings used to place rateLater in slot 1.
    this.rateLater.setTag(null);
    setRootTag(root);
    // The listener hands source id 1 and the clicked view back to _internalCallbackOnClick.
    mCallback1 = new com.lorrodex.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is set, so the next executeBindings attaches the click listener again.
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
        // 2 is the vm variable id, the same id that setVm passes to notifyPropertyChanged. Any
        // other id is refused with false, and a value of another type throws ClassCastException at
        // the cast.
        if (2 == variableId) {
            setVm((com.lorrodex.presentation.ratedriver.RateDriverViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  public void setVm(@Nullable com.lorrodex.presentation.ratedriver.RateDriverViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
        // Bit 0x1 records the new model. No step in executeBindings depends on it, because the
        // click handler reads mVm directly.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared together under the lock, so a setVm that arrives during
      // this pass marks a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lorrodex.presentation.ratedriver.RateDriverViewModel vm = mVm;
    // After the constructor, dirtyFlags is 0x2, so the listener is attached. After setVm alone, it
    // is 0x1 and this step is skipped.
    if ((dirtyFlags & 0x2L) != 0) {
        this.rateLater.setOnClickListener(mCallback1);
    }
  }

  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.lorrodex.presentation.ratedriver.RateDriverViewModel vm = mVm;
    // vm != null
    boolean vmJavaLangObjectNull = false;

    // sourceId is not checked. A click that comes before any model is set, or after setVm(null),
    // does nothing.
    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {
      vm.returnToMapScreen();
    }
  }
}
