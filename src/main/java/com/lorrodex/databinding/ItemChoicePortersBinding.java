/*
 * Gives typed access to the two views of item_choice_porters: the ConstraintLayout clItemPorter
 * and the text view tvCountPorter. The static inflate overloads pass R.layout.item_choice_porters
 * and a binding component to ViewDataBinding. bind wraps a view tree already inflated from that
 * layout. Both fields are final and set once in the constructor.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public abstract class ItemChoicePortersBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemPorter;

  @NonNull
  public final TextView tvCountPorter;

  /**
   * Stores the two views a subclass looked up. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemChoicePortersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemPorter, TextView tvCountPorter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemPorter = clItemPorter;
    this.tvCountPorter = tvCountPorter;
  }

  @NonNull
  public static ItemChoicePortersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_choice_porters, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemChoicePortersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and the tree is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemChoicePortersBinding>inflateInternal(inflater, R.layout.item_choice_porters, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoicePortersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_choice_porters, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemChoicePortersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must place the returned root view in a
    // hierarchy itself.
    return ViewDataBinding.<ItemChoicePortersBinding>inflateInternal(inflater, R.layout.item_choice_porters, null, false, component);
  }

  public static ItemChoicePortersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemChoicePortersBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_choice_porters, since that layout id selects the
    // binding class before the cast.
    return (ItemChoicePortersBinding)bind(component, view, R.layout.item_choice_porters);
  }
}
