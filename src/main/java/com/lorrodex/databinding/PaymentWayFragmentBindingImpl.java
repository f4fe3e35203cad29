/*
 * Implements the payment_way_fragment binding: it places the layout's views into the parent's
 * fields, sends clicks on the three add-card views to the view model, and tracks pending work with
 * dirty bits. The constructor maps ten slots, clears the tags on the root and the add-card views,
 * creates listeners with source ids 1 to 3 and calls invalidateAll. executeBindings attaches the
 * listeners only on full invalidation (bit 0x2). setViewModel sets bit 0x1 and notifies property
 * 1. The bonus views and the discount switch get no listeners or values here.
 */
package com.lorrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public class PaymentWayFragmentBindingImpl extends PaymentWayFragmentBinding implements com.lorrodex.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 4 to 9 hold views that have ids but no expressions. Slots 0 to 3 hold the root and the
    // three add-card views.
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.cards, 5);
    sViewsWithIds.put(R.id.bonus_stuff, 6);
    sViewsWithIds.put(R.id.bonus_hint, 7);
    sViewsWithIds.put(R.id.bonus_image, 8);
    sViewsWithIds.put(R.id.use_discount_switch, 9);
  }
  /**
   * Starts at -1, with every bit set. Bit 0x1 marks a viewModel change and bit 0x2 marks full
   * invalidation.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback21;
  @Nullable
  private final android.view.View.OnClickListener mCallback19;
  @Nullable
  private final android.view.View.OnClickListener mCallback20;

  public PaymentWayFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten entries, one for each slot index 0 to 9 used by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private PaymentWayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.Group) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (android.widget.Switch) bindings[9]
        );
    // Clears the tags that mapBindings used to find these views.
    this.addCardChevron.setTag(null);
    this.addCardImage.setTag(null);
    this.addCardText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root, so that a later bind on the same view returns this
    // instance.
    setRootTag(root);
    // listeners
    mCallback21 = new com.lorrodex.generated.callback.OnClickListener(this, 3);
    mCallback19 = new com.lorrodex.generated.callback.OnClickListener(this, 1);
    mCallback20 = new com.lorrodex.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with 0x2, the bit that executeBindings tests before attaching the
        // listeners.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial -1, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the id of the "viewModel" variable
    if (1 == variableId) {
      setViewModel((com.lorrodex.presentation.paymentway.PaymentWayViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.lorrodex.presentation.paymentway.PaymentWayViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Uses OR so that a pending 0x2 is kept until executeBindings reads it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies the flags and clears them under the lock, so changes made during the pass cause
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lorrodex.presentation.paymentway.PaymentWayViewModel viewModel = mViewModel;
    // A viewModel change alone leaves the listeners as they are, because the callbacks read
    // mViewModel when clicked. For example, dirtyFlags 0x1 gives 0x1 & 0x2 = 0, so nothing is
    // reattached.
    if ((dirtyFlags & 0x2L) != 0) {

      this.addCardChevron.setOnClickListener(mCallback21);
      this.addCardImage.setOnClickListener(mCallback19);
      this.addCardText.setOnClickListener(mCallback20);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each of the three ids calls viewModel.addCard() with no arguments. A null model turns the
    // click into a no-op.
    switch(sourceId) {
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lorrodex.presentation.paymentway.PaymentWayViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.addCard();
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lorrodex.presentation.paymentway.PaymentWayViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.addCard();
        }
        break;
      }
      case 3: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lorrodex.presentation.paymentway.PaymentWayViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.addCard();
        }
        break;
      }
    }
  }
}
