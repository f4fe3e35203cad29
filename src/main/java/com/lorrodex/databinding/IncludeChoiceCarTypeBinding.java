package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

/**
 * Part of the refinements sheet behind its view stub; no code reads its views.
 */
public abstract class IncludeChoiceCarTypeBinding extends ViewDataBinding {
  protected IncludeChoiceCarTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeChoiceCarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeChoiceCarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeChoiceCarTypeBinding>inflateInternal(inflater, R.layout.include_choice_car_type, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeChoiceCarTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeChoiceCarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeChoiceCarTypeBinding>inflateInternal(inflater, R.layout.include_choice_car_type, null, false, component);
  }

  public static IncludeChoiceCarTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeChoiceCarTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeChoiceCarTypeBinding)bind(component, view, R.layout.include_choice_car_type);
  }
}
