/*
 * Holds typed, final references to the id-bearing views of R.layout.cancel_order_fragment, so a
 * screen can reach them without findViewById lookups. The inflate overloads inflate that layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated
 * from it. The overloads without a component argument pass DataBindingUtil's default component to
 * the deprecated ones. The protected constructor only stores what it is given, so which view ends
 * up in which field depends on how the subclass maps the layout.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;

import com.lorrodex.R;

/**
 * Cancel-order screen: driver card, the list of reasons, the comment and the cancel button.
 */
public abstract class CancelOrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView autoImage;

  @NonNull
  public final TextView cancelButton;

  /**
   * Free-text input whose wrapper, commentContainer, is a plain LinearLayout rather than a
   * TextInputLayout.
   */
  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final LinearLayout driverContainer;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This class sets no adapter on the list, so the code holding the binding must provide one
   * before reasons appear.
   */
  @NonNull
  public final RecyclerView reasons;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView star;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow alphabetical field order, and a subclass must pass views positionally in
   * exactly this order; _localFieldCount tells the base class how many observable fields to track.
   */
  protected CancelOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView autoImage, TextView cancelButton, TextInputEditText comment, LinearLayout commentContainer, LinearLayout driverContainer, TextView model, TextView name, TextView number, ProgressBar progressBar, RecyclerView reasons, TextView score, ImageView star, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoImage = autoImage;
    this.cancelButton = cancelButton;
    this.comment = comment;
    this.commentContainer = commentContainer;
    this.driverContainer = driverContainer;
    this.model = model;
    this.name = name;
    this.number = number;
    this.progressBar = progressBar;
    this.reasons = reasons;
    this.score = score;
    this.star = star;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CancelOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancelOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CancelOrderFragmentBinding>inflateInternal(inflater, R.layout.cancel_order_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CancelOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancelOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Funnels both the no-parent overload and the explicit-component overload into inflateInternal
    // with root null and no attachment.
    return ViewDataBinding.<CancelOrderFragmentBinding>inflateInternal(inflater, R.layout.cancel_order_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static CancelOrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CancelOrderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a ViewDataBinding for this layout id, hence the cast.
    return (CancelOrderFragmentBinding)bind(component, view, R.layout.cancel_order_fragment);
  }
}
