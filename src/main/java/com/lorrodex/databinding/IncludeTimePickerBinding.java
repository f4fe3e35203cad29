/*
 * Holds typed references to the seven views of the include_time_picker layout: three WheelPicker
 * wheels for days, hours and minutes, two text views, an image button and a button. Callers then
 * reach these views without findViewById. Each static inflate or bind method passes
 * R.layout.include_time_picker and a binding component to ViewDataBinding, which builds or wraps
 * the view tree and returns a binding of this type. The three-argument inflate uses the caller's
 * parent and attach flag; the one-argument inflate uses no parent and never attaches. Every field
 * is final and set once in the constructor, so it keeps pointing at the same view object.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lorrodex.R;

public abstract class IncludeTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final Button btAddTime;

  @NonNull
  public final WheelPicker daysPicker;

  @NonNull
  public final WheelPicker hoursPicker;

  @NonNull
  public final ImageButton ibTime;

  @NonNull
  public final WheelPicker minutesPicker;

  @NonNull
  public final TextView tvDriverTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores views a subclass has already looked up. _localFieldCount goes unchanged to
   * ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  protected IncludeTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAddTime, WheelPicker daysPicker, WheelPicker hoursPicker, ImageButton ibTime,
      WheelPicker minutesPicker, TextView tvDriverTime, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddTime = btAddTime;
    this.daysPicker = daysPicker;
    this.hoursPicker = hoursPicker;
    this.ibTime = ibTime;
    this.minutesPicker = minutesPicker;
    this.tvDriverTime = tvDriverTime;
    this.tvTime = tvTime;
  }

  @NonNull
  public static IncludeTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, so both
    // paths inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.include_time_picker, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static IncludeTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the new tree is added to root. A non-null root
    // also supplies layout params for the inflated root view.
    return ViewDataBinding.<IncludeTimePickerBinding>inflateInternal(inflater, R.layout.include_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument component overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.include_time_picker, null, false, component)
   */
  @NonNull
  @Deprecated
  public static IncludeTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root view without parent layout params and unattached, so the
    // caller must add it to a hierarchy itself.
    return ViewDataBinding.<IncludeTimePickerBinding>inflateInternal(inflater, R.layout.include_time_picker, null, false, component);
  }

  public static IncludeTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static IncludeTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view, and the cast narrows
    // the result to this type. The view must therefore come from include_time_picker.
    return (IncludeTimePickerBinding)bind(component, view, R.layout.include_time_picker);
  }
}
