/*
 * Exposes the 23 views of item_clarification_tariff as public final fields: four check boxes, two
 * frame and four linear containers, eight text views, a tariff image, an image button, a
 * constraint barrier, a plain divider view and the ConstraintLayout clContainerTariff. Callers
 * obtain an instance through inflate, which builds the tree from
 * R.layout.item_clarification_tariff, or through bind, which wraps a tree already inflated from
 * it. The constructor only stores references. Checking boxes, showing containers or filling text
 * is left to the code that holds the binding.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

public abstract class ItemClarificationTariffBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier is a helper that positions views against the furthest edge of a
   * referenced group and draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CheckBox cbAddFriend;

  @NonNull
  public final CheckBox cbAnimalTransport;

  @NonNull
  public final CheckBox cbComment;

  @NonNull
  public final CheckBox cbPickTime;

  @NonNull
  public final ConstraintLayout clContainerTariff;

  @NonNull
  public final FrameLayout flComment;

  @NonNull
  public final FrameLayout flPickTime;

  @NonNull
  public final ImageButton ibDescribe;

  @NonNull
  public final ImageView ivTariff;

  @NonNull
  public final LinearLayout llAddFriend;

  @NonNull
  public final LinearLayout llAnimalTransport;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llPickTime;

  @NonNull
  public final TextView orderForFriendName;

  @NonNull
  public final TextView pickupTime;

  @NonNull
  public final TextView pickupTime2;

  @NonNull
  public final TextView pickupTimeLabel3;

  @NonNull
  public final TextView tvCommentForDriver;

  @NonNull
  public final TextView tvFriendPhone;

  @NonNull
  public final TextView tvTariff;

  @NonNull
  public final TextView tvTariffPrise;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are reachable without a
   * cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters follow the alphabetical order of the field names, and a subclass must pass views in
   * that order. Two same-typed views given in swapped positions, for example two CheckBoxes, would
   * compile but land in the wrong fields.
   */
  protected ItemClarificationTariffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, CheckBox cbAddFriend, CheckBox cbAnimalTransport, CheckBox cbComment,
      CheckBox cbPickTime, ConstraintLayout clContainerTariff, FrameLayout flComment,
      FrameLayout flPickTime, ImageButton ibDescribe, ImageView ivTariff,
      LinearLayout llAddFriend, LinearLayout llAnimalTransport, LinearLayout llComment,
      LinearLayout llPickTime, TextView orderForFriendName, TextView pickupTime,
      TextView pickupTime2, TextView pickupTimeLabel3, TextView tvCommentForDriver,
      TextView tvFriendPhone, TextView tvTariff, TextView tvTariffPrise, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.cbAddFriend = cbAddFriend;
    this.cbAnimalTransport = cbAnimalTransport;
    this.cbComment = cbComment;
    this.cbPickTime = cbPickTime;
    this.clContainerTariff = clContainerTariff;
    this.flComment = flComment;
    this.flPickTime = flPickTime;
    this.ibDescribe = ibDescribe;
    this.ivTariff = ivTariff;
    this.llAddFriend = llAddFriend;
    this.llAnimalTransport = llAnimalTransport;
    this.llComment = llComment;
    this.llPickTime = llPickTime;
    this.orderForFriendName = orderForFriendName;
    this.pickupTime = pickupTime;
    this.pickupTime2 = pickupTime2;
    this.pickupTimeLabel3 = pickupTimeLabel3;
    this.tvCommentForDriver = tvCommentForDriver;
    this.tvFriendPhone = tvFriendPhone;
    this.tvTariff = tvTariff;
    this.tvTariffPrise = tvTariffPrise;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemClarificationTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_clarification_tariff, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemClarificationTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and the tree is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemClarificationTariffBinding>inflateInternal(inflater, R.layout.item_clarification_tariff, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClarificationTariffBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_clarification_tariff, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemClarificationTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to a hierarchy itself.
    return ViewDataBinding.<ItemClarificationTariffBinding>inflateInternal(inflater, R.layout.item_clarification_tariff, null, false, component);
  }

  public static ItemClarificationTariffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemClarificationTariffBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for view before the cast, so view must come from
    // item_clarification_tariff.
    return (ItemClarificationTariffBinding)bind(component, view, R.layout.item_clarification_tariff);
  }
}
