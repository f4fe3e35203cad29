/*
 * Exposes the views of the checkbox_dialog layout as final fields: three TextViews, one CheckBox
 * and the root ConstraintLayout. It also holds one bindable MapViewModel variable. Callers get an
 * instance from a static inflate or bind method, each of which passes the layout id to
 * ViewDataBinding. The subclass CheckboxDialogBindingImpl finds the views, passes them to the
 * constructor and implements setVm.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;
import com.lorrodex.presentation.map.MapViewModel;

public abstract class CheckboxDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final CheckBox neverShow;

  @NonNull
  public final TextView ok;

  /**
   * Holds the model most recently passed to setVm. It is null until then, and getVm returns it as
   * is.
   */
  @Bindable
  protected MapViewModel mVm;

  /**
   * Keeps views that were already found in the inflated tree. _localFieldCount tells
   * ViewDataBinding how many observable fields to track, and the shown subclass passes 0.
   */
  protected CheckboxDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ConstraintLayout container, TextView description, CheckBox neverShow,
      TextView ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.container = container;
    this.description = description;
    this.neverShow = neverShow;
    this.ok = ok;
  }

  /**
   * The subclass implements this, and its setVariable also routes the matching variable id here.
   */
  public abstract void setVm(@Nullable MapViewModel vm);

  @Nullable
  public MapViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates to the four-argument form with the default binding component. root must be non-null
   * here, and attachToRoot decides whether the inflated tree is added to it.
   */
  @NonNull
  public static CheckboxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckboxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckboxDialogBinding>inflateInternal(inflater, R.layout.checkbox_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static CheckboxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckboxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckboxDialogBinding>inflateInternal(inflater, R.layout.checkbox_dialog, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from checkbox_dialog. ViewDataBinding.bind gets the
   * binding for that layout id, and the result is cast to this type.
   */
  public static CheckboxDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckboxDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CheckboxDialogBinding)bind(component, view, R.layout.checkbox_dialog);
  }
}
