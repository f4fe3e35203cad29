/*
 * Gives typed access to the porters list, the porters time field and the save button of the
 * include_choice_count_porter layout, and offers two ways to get it: inflate the layout, or bind
 * to a view already inflated from it. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads reach
 * ViewDataBinding.bind. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrodex.R;

/**
 * Porters sheet of the truck options: the porter counts, the time and the "done" button.
 */
public abstract class IncludeChoiceCountPorterBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only by the constructor, so it keeps pointing at the same
   * view for this binding's life.
   */
  @NonNull
  public final TextView btSave;

  @NonNull
  public final EditText etPortersTime;

  @NonNull
  public final RecyclerView rvPorters;

  /**
   * The caller supplies the views already cast; the field count goes to the library to size its
   * list of watched objects.
   */
  protected IncludeChoiceCountPorterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btSave, EditText etPortersTime, RecyclerView rvPorters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.etPortersTime = etPortersTime;
    this.rvPorters = rvPorters;
  }

  @NonNull
  public static IncludeChoiceCountPorterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true with a non-null root adds the inflated tree to root; false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeChoiceCountPorterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeChoiceCountPorterBinding>inflateInternal(inflater, R.layout.include_choice_count_porter, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeChoiceCountPorterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout_ attributes have no parent to apply to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeChoiceCountPorterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeChoiceCountPorterBinding>inflateInternal(inflater, R.layout.include_choice_count_porter, null, false, component);
  }

  public static IncludeChoiceCountPorterBinding bind(@NonNull View view) {
    // If the view already carries a binding, the library hands that one back instead of mapping
    // the tree again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeChoiceCountPorterBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the view against include_choice_count_porter first, so a view from
    // another layout never reaches this cast.
    return (IncludeChoiceCountPorterBinding)bind(component, view, R.layout.include_choice_count_porter);
  }
}
