/*
 * Declares the twelve view references of help_fragment (a toolbar and eleven text views), a
 * bindable HelpViewModel, and the static inflate and bind entry points for that layout. The
 * constructor only stores the views it is given, in parameter order; whoever builds the binding
 * maps them from the inflated layout. The view model is written through the abstract setViewModel
 * and read through getViewModel.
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
import com.lorrodex.presentation.help.HelpViewModel;

public abstract class HelpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBase;

  @NonNull
  public final TextView tvFacebookHelp;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvInfoProgram;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvTelegramHelp;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvViberHelp;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected HelpViewModel mViewModel;

  /**
   * Each view is placed by position alone, so the caller's argument order must match this
   * parameter list exactly.
   */
  protected HelpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TextView tvBase, TextView tvFacebookHelp, TextView tvFaq,
      TextView tvInfoProgram, TextView tvInformation, TextView tvPolicy, TextView tvSupport,
      TextView tvTelegramHelp, TextView tvTerms, TextView tvVersion, TextView tvViberHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvBase = tvBase;
    this.tvFacebookHelp = tvFacebookHelp;
    this.tvFaq = tvFaq;
    this.tvInfoProgram = tvInfoProgram;
    this.tvInformation = tvInformation;
    this.tvPolicy = tvPolicy;
    this.tvSupport = tvSupport;
    this.tvTelegramHelp = tvTelegramHelp;
    this.tvTerms = tvTerms;
    this.tvVersion = tvVersion;
    this.tvViberHelp = tvViberHelp;
  }

  /**
   * Abstract; the concrete binding decides how a new model leads to a rebind.
   */
  public abstract void setViewModel(@Nullable HelpViewModel viewModel);

  @Nullable
  public HelpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelpFragmentBinding>inflateInternal(inflater, R.layout.help_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HelpFragmentBinding>inflateInternal(inflater, R.layout.help_fragment, null, false, component);
  }

  public static HelpFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class bind result for help_fragment to this type.
    return (HelpFragmentBinding)bind(component, view, R.layout.help_fragment);
  }
}
