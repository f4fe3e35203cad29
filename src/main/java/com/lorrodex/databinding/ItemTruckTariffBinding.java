/*
 * Gives typed access to every identified view of the item_truck_tariff layout, so callers can read
 * and change the row's checkboxes, radio button, labels and containers without looking views up by
 * id. Instances come only from the static inflate or bind factories. These hand the layout
 * resource to ViewDataBinding, and the concrete subclass then resolves the views once and passes
 * them to the protected constructor, which stores each one in a final field. The binding declares
 * no layout variables, so callers drive all content through these fields directly.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

/**
 * Options row of the truck tariff (id 7): body, waste removal, porters, comment, friend and time.
 */
public abstract class ItemTruckTariffBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAddFriend;

  @NonNull
  public final CheckBox cbComment;

  @NonNull
  public final CheckBox cbGarbage;

  @NonNull
  public final CheckBox cbPickTime;

  @NonNull
  public final CheckBox cbPorter;

  @NonNull
  public final ImageButton ibDescribe;

  @NonNull
  public final ImageView ivTariff;

  @NonNull
  public final LinearLayout llAddFriend;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llGarbage;

  @NonNull
  public final LinearLayout llNormalBody;

  @NonNull
  public final LinearLayout llPickTime;

  @NonNull
  public final LinearLayout llPorterHelp;

  @NonNull
  public final TextView orderForFriendName;

  @NonNull
  public final TextView pickupTime;

  @NonNull
  public final RadioButton rbBody;

  @NonNull
  public final TextView tvCommentForDriver;

  @NonNull
  public final TextView tvCountPorters;

  @NonNull
  public final TextView tvFriendPhone;

  @NonNull
  public final TextView tvTariff;

  @NonNull
  public final TextView tvTariffPrise;

  @NonNull
  public final View viewLine2;

  /**
   * Called only by the concrete subclass, with views already cast from the mapped tree.
   * _localFieldCount tells the base class how many observable fields to track, and the subclass
   * passes 0 because nothing here is observed.
   */
  protected ItemTruckTariffBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbAddFriend, CheckBox cbComment, CheckBox cbGarbage, CheckBox cbPickTime, CheckBox cbPorter, ImageButton ibDescribe, ImageView ivTariff, LinearLayout llAddFriend, LinearLayout llComment, LinearLayout llGarbage, LinearLayout llNormalBody, LinearLayout llPickTime, LinearLayout llPorterHelp, TextView orderForFriendName, TextView pickupTime, RadioButton rbBody, TextView tvCommentForDriver, TextView tvCountPorters, TextView tvFriendPhone, TextView tvTariff, TextView tvTariffPrise, View viewLine2) {
    // Java requires the base class to be set up first. It records the binding component and root
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAddFriend = cbAddFriend;
    this.cbComment = cbComment;
    this.cbGarbage = cbGarbage;
    this.cbPickTime = cbPickTime;
    this.cbPorter = cbPorter;
    this.ibDescribe = ibDescribe;
    this.ivTariff = ivTariff;
    this.llAddFriend = llAddFriend;
    this.llComment = llComment;
    this.llGarbage = llGarbage;
    this.llNormalBody = llNormalBody;
    this.llPickTime = llPickTime;
    this.llPorterHelp = llPorterHelp;
    this.orderForFriendName = orderForFriendName;
    this.pickupTime = pickupTime;
    this.rbBody = rbBody;
    this.tvCommentForDriver = tvCommentForDriver;
    this.tvCountPorters = tvCountPorters;
    this.tvFriendPhone = tvFriendPhone;
    this.tvTariff = tvTariff;
    this.tvTariffPrise = tvTariffPrise;
    this.viewLine2 = viewLine2;
  }

  /**
   * This is the usual entry point and uses the default binding component. With attachToRoot false,
   * root only supplies layout params, and the returned root view is not yet added to any parent.
   */
  @NonNull
  public static ItemTruckTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTruckTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with R.layout.item_truck_tariff. inflateInternal inflates
    // that layout and returns the binding the library pairs with it, typed by the generic
    // argument.
    return ViewDataBinding.<ItemTruckTariffBinding>inflateInternal(inflater, R.layout.item_truck_tariff, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTruckTariffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTruckTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTruckTariffBinding>inflateInternal(inflater, R.layout.item_truck_tariff, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_truck_tariff, for example one kept by its holder. The
   * view must come from that layout for the lookup to succeed.
   */
  public static ItemTruckTariffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTruckTariffBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding through the layout id and returns it as a
    // ViewDataBinding, hence the cast to this type.
    return (ItemTruckTariffBinding)bind(component, view, R.layout.item_truck_tariff);
  }
}
