/*
 * Declares the view handles for the auth_awaiting_sms_layout layout and the static entry points
 * that inflate or bind it. The views cover a phone input, four code boxes, a resend area, a
 * progress bar and a toolbar, each held in a final field set once by the constructor. The
 * overloads without a component take the default one from DataBindingUtil. They forward to
 * overloads that pass R.layout.auth_awaiting_sms_layout into ViewDataBinding.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorrodex.R;

/**
 * No variables are declared, so this type has no setters or getters beyond its view fields.
 */
public abstract class AuthAwaitingSmsLayoutBinding extends ViewDataBinding {

    /**
     * Root ConstraintLayout of the layout; the implementation fills it from slot 0 rather than
     * from an id lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView countryCodeLabel;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final FrameLayout next;

    @NonNull
    public final TextView nextButtonTitle;

    /**
     * Each TextInputEditText here has a TextInputLayout field with a matching name: phoneInput
     * with phoneInputLayout, smsCodeFirst with smsCodeFirstContainer, and likewise for the other
     * three code boxes.
     */
    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputLayout phoneInputLayout;

    @NonNull
    public final FrameLayout resendContainer;

    @NonNull
    public final TextView resendIn;

    @NonNull
    public final Button resendSms;

    /**
     * The four code boxes are separate fields named First to Fourth and are not grouped in an
     * array, so code that walks them must name all four.
     */
    @NonNull
    public final TextInputEditText smsCodeFirst;

    @NonNull
    public final TextInputLayout smsCodeFirstContainer;

    @NonNull
    public final TextInputEditText smsCodeFourth;

    @NonNull
    public final TextInputLayout smsCodeFourthContainer;

    @NonNull
    public final LinearLayout smsCodeLayout;

    @NonNull
    public final TextInputEditText smsCodeSecond;

    @NonNull
    public final TextInputLayout smsCodeSecondContainer;

    @NonNull
    public final TextInputEditText smsCodeThird;

    @NonNull
    public final TextInputLayout smsCodeThirdContainer;

    @NonNull
    public final ProgressBar smsVerificationProgress;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView verificationCodeLabel;

    /**
     * Parameters follow alphabetical field order. A subclass passing views positionally must match
     * this order exactly, because several parameters share a type, such as the four
     * TextInputEditText boxes, and a swap would still compile.
     */
    protected AuthAwaitingSmsLayoutBinding(Object bindingComponent, View root, int localFieldCount
                                           , ConstraintLayout container
                                           , TextView countryCodeLabel
                                           , ImageView logo
                                           , FrameLayout next
                                           , TextView nextButtonTitle
                                           , TextInputEditText phoneInput
                                           , TextInputLayout phoneInputLayout
                                           , FrameLayout resendContainer
                                           , TextView resendIn
                                           , Button resendSms
                                           , TextInputEditText smsCodeFirst
                                           , TextInputLayout smsCodeFirstContainer
                                           , TextInputEditText smsCodeFourth
                                           , TextInputLayout smsCodeFourthContainer
                                           , LinearLayout smsCodeLayout
                                           , TextInputEditText smsCodeSecond
                                           , TextInputLayout smsCodeSecondContainer
                                           , TextInputEditText smsCodeThird
                                           , TextInputLayout smsCodeThirdContainer
                                           , ProgressBar smsVerificationProgress
                                           , Toolbar toolbar
                                           , TextView verificationCodeLabel
    ) {
        // localFieldCount sizes ViewDataBinding's table of observed fields; the implementation
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.countryCodeLabel = countryCodeLabel;
        this.logo = logo;
        this.next = next;
        this.nextButtonTitle = nextButtonTitle;
        this.phoneInput = phoneInput;
        this.phoneInputLayout = phoneInputLayout;
        this.resendContainer = resendContainer;
        this.resendIn = resendIn;
        this.resendSms = resendSms;
        this.smsCodeFirst = smsCodeFirst;
        this.smsCodeFirstContainer = smsCodeFirstContainer;
        this.smsCodeFourth = smsCodeFourth;
        this.smsCodeFourthContainer = smsCodeFourthContainer;
        this.smsCodeLayout = smsCodeLayout;
        this.smsCodeSecond = smsCodeSecond;
        this.smsCodeSecondContainer = smsCodeSecondContainer;
        this.smsCodeThird = smsCodeThird;
        this.smsCodeThirdContainer = smsCodeThirdContainer;
        this.smsVerificationProgress = smsVerificationProgress;
        this.toolbar = toolbar;
        this.verificationCodeLabel = verificationCodeLabel;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static AuthAwaitingSmsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, layoutId, root, attachToRoot, DataBindingComponent) instead.
     */
    @Deprecated
    @NonNull
    public static AuthAwaitingSmsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AuthAwaitingSmsLayoutBinding>inflateInternal(inflater, R.layout.auth_awaiting_sms_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the layout's root element are not
     * resolved against any container.
     */
    @NonNull
    public static AuthAwaitingSmsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, layoutId, null, false, DataBindingComponent) instead.
     */
    @Deprecated
    @NonNull
    public static AuthAwaitingSmsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AuthAwaitingSmsLayoutBinding>inflateInternal(inflater, R.layout.auth_awaiting_sms_layout, null, false, component);
    }

    /**
     * Binds a view already inflated from auth_awaiting_sms_layout, using the default component.
     */
    @NonNull
    public static AuthAwaitingSmsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent) instead.
     */
    @Deprecated
    public static AuthAwaitingSmsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the auth_awaiting_sms_layout id passed through, which selects a
        // binding of this type.
        return (AuthAwaitingSmsLayoutBinding)bind(component, view, R.layout.auth_awaiting_sms_layout);
    }
}
