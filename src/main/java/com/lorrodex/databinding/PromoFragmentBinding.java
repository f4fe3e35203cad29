/*
 * Gives typed access to the eleven views of the promo_fragment layout, including a toolbar,
 * several texts, an ImageView named more, a separator and a RecyclerView. A concrete subclass
 * finds the views and passes them to the protected constructor, which keeps them in public final
 * fields. The inflate overloads build a new view tree from the layout, and the bind overloads wrap
 * a view that is already inflated. Each shorter overload adds the default binding component and
 * forwards to a deprecated overload, which does the actual work.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public abstract class PromoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView code;

  @NonNull
  public final TextView codeTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView howItWorks;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView noPromo;

  @NonNull
  public final RecyclerView promos;

  @NonNull
  public final View separator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView yourPromoTitle;

  protected PromoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView code, TextView codeTitle, TextView description, TextView details,
      TextView howItWorks, ImageView more, TextView noPromo, RecyclerView promos,
      View separator, Toolbar toolbar, TextView yourPromoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.codeTitle = codeTitle;
    this.description = description;
    this.details = details;
    this.howItWorks = howItWorks;
    this.more = more;
    this.noPromo = noPromo;
    this.promos = promos;
    this.separator = separator;
    this.toolbar = toolbar;
    this.yourPromoTitle = yourPromoTitle;
  }

  @NonNull
  public static PromoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the new tree to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.lorrodex.R.layout.promo_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PromoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates promo_fragment through DataBindingUtil with the given component and
    // returns the binding created for its root.
    return ViewDataBinding.<PromoFragmentBinding>inflateInternal(inflater, com.lorrodex.R.layout.promo_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PromoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.lorrodex.R.layout.promo_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PromoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, and the parent's layout
    // parameters are not applied.
    return ViewDataBinding.<PromoFragmentBinding>inflateInternal(inflater, com.lorrodex.R.layout.promo_fragment, null, false, component);
  }

  public static PromoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PromoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the promo_fragment layout id mapping to this binding class.
    return (PromoFragmentBinding)bind(component, view, com.lorrodex.R.layout.promo_fragment);
  }
}
