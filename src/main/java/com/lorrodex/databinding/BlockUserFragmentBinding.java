/*
 * Gives typed access to the id-bearing views of R.layout.block_user_fragment: a reason text, the
 * toolbar and three contact text views. It also holds one binding variable, a BlockUserViewModel,
 * in mVm. Instances come from the inflate overloads or from bind on an existing view. setVm is
 * left to the subclass, which stores the model, marks the binding dirty and schedules a rebind;
 * getVm reads the stored value back.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;
import com.lorrodex.presentation.blockeduser.BlockUserViewModel;

public abstract class BlockUserFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView reason;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvTelegram;

  @NonNull
  public final TextView tvViber;

  @Bindable
  protected BlockUserViewModel mVm;

  protected BlockUserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView reason, Toolbar toolbar, TextView tvFacebook, TextView tvTelegram, TextView tvViber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reason = reason;
    this.toolbar = toolbar;
    this.tvFacebook = tvFacebook;
    this.tvTelegram = tvTelegram;
    this.tvViber = tvViber;
  }

  /**
   * Implemented by the subclass so that setting the model also flags and schedules a rebind.
   */
  public abstract void setVm(@Nullable BlockUserViewModel vm);

  @Nullable
  public BlockUserViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static BlockUserFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component; with attachToRoot false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockUserFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlockUserFragmentBinding>inflateInternal(inflater, R.layout.block_user_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BlockUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockUserFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BlockUserFragmentBinding>inflateInternal(inflater, R.layout.block_user_fragment, null, false, component);
  }

  /**
   * Binds an existing view of this layout instead of inflating a new one.
   */
  public static BlockUserFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlockUserFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a ViewDataBinding, hence the cast.
    return (BlockUserFragmentBinding)bind(component, view, R.layout.block_user_fragment);
  }
}
