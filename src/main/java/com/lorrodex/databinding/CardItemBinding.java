/*
 * Exposes typed, final references to the four id-bearing views of R.layout.card_item: an image, a
 * radio button, a title and a delete image. Instances come from the inflate overloads, which
 * inflate that layout, or from bind on an item view that is already inflated. The overloads
 * without a component pass DataBindingUtil's default one on. The constructor only stores the views
 * it receives, in parameter order.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public abstract class CardItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardImage;

  /**
   * This class attaches no listener or group to the button, so checking and unchecking are left to
   * the code that holds the binding.
   */
  @NonNull
  public final RadioButton cardRadioButton;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView delete;

  /**
   * A subclass must pass the views positionally in this alphabetical order.
   */
  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardImage, RadioButton cardRadioButton, TextView cardTitle, ImageView delete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.cardRadioButton = cardRadioButton;
    this.cardTitle = cardTitle;
    this.delete = delete;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the item root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardItemBinding>inflateInternal(inflater, R.layout.card_item, root, attachToRoot, component);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with root null and no attachment.
    return ViewDataBinding.<CardItemBinding>inflateInternal(inflater, R.layout.card_item, null, false, component);
  }

  /**
   * Wraps an already inflated card_item view.
   */
  public static CardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a ViewDataBinding for this layout id, hence the cast.
    return (CardItemBinding)bind(component, view, R.layout.card_item);
  }
}
