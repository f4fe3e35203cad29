/*
 * Implements the payment_fragment binding: it places the layout's views into the parent's fields,
 * sends clicks on the three add-card views to the view model, and tracks pending work in a word of
 * dirty bits. The constructor maps the view tree into eight slots, clears the tags on the mapped
 * views, creates three click listeners with source ids 1 to 3 and calls invalidateAll to schedule
 * the first pass. executeBindings runs after a rebind request and attaches the listeners only when
 * bit 0x2 (full invalidation) is set. setVm sets bit 0x1 and notifies property 2. Each click is
 * handled in _internalCallbackOnClick, which reads mVm at the moment of the click.
 */
package com.lorrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public class PaymentFragmentBindingImpl extends PaymentFragmentBinding implements com.lorrodex.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 4 to 7 hold views that have ids but no expressions, so mapBindings can place them.
    // Slots 0 to 3 hold the root and the three add-card views.
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.cash_image, 5);
    sViewsWithIds.put(R.id.cash_text, 6);
    sViewsWithIds.put(R.id.cards, 7);
  }
  /**
   * Starts with every bit set (-1), so a fresh binding reports pending work. Bit 0x1 marks a vm
   * change and bit 0x2 marks full invalidation.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  @Nullable
  private final android.view.View.OnClickListener mCallback6;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  public PaymentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 8 entries, one for each slot index 0 to 7 used by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private PaymentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
    // Clears the tags that mapBindings used to find these views.
    this.addCardChevron.setTag(null);
    this.addCardImage.setTag(null);
    this.addCardText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later bind or getBinding on that view returns
    // this instance.
    setRootTag(root);
    // listeners
    mCallback5 = new com.lorrodex.generated.callback.OnClickListener(this, 2);
    mCallback6 = new com.lorrodex.generated.callback.OnClickListener(this, 3);
    mCallback4 = new com.lorrodex.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with 0x2, the only bit that executeBindings checks.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the initial -1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the id of the "vm" variable
    if (2 == variableId) {
      setVm((com.lorrodex.presentation.payment.PaymentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.lorrodex.presentation.payment.PaymentViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Uses OR so that a pending 0x2 from invalidateAll survives until executeBindings clears it.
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
    // Copies the flags and clears them under the lock. Changes that arrive during the pass then
    // set fresh bits and cause another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lorrodex.presentation.payment.PaymentViewModel vm = mVm;
    // A vm change alone does not reattach the listeners, because the callbacks read mVm when
    // clicked. For example, setVm after the first pass leaves dirtyFlags at 0x1, and 0x1 & 0x2 =
    // 0.
    if ((dirtyFlags & 0x2L) != 0) {

      this.addCardChevron.setOnClickListener(mCallback6);
      this.addCardImage.setOnClickListener(mCallback4);
      this.addCardText.setOnClickListener(mCallback5);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // All three ids call vm.addCard with the clicked view. If mVm is null when the click happens,
    // the click does nothing.
    switch(sourceId) {
      case 1: {
        // vm
        com.lorrodex.presentation.payment.PaymentViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




          vm.addCard(callbackArg_0);
        }
        break;
      }
      case 2: {
        // vm
        com.lorrodex.presentation.payment.PaymentViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




          vm.addCard(callbackArg_0);
        }
        break;
      }
      case 3: {
        // vm
        com.lorrodex.presentation.payment.PaymentViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




          vm.addCard(callbackArg_0);
        }
        break;
      }
    }
  }
}
