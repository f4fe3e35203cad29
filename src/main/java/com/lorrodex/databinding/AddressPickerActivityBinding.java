/*
 * Declares the view handles and the view-model slot for the activity_address_picker layout, plus
 * the static entry points that inflate or bind that layout. The overloads of inflate and bind
 * without a component take the default one from DataBindingUtil. They forward to overloads that
 * pass R.layout.activity_address_picker to ViewDataBinding. The view fields are final and set once
 * by the constructor. mViewModel stays mutable and is written through the abstract setViewModel
 * that implementations supply.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorrodex.R;
import com.lorrodex.presentation.addresspicker.AddressPickerViewModel;

/**
 * Exposes a MapView among its views; the binding only hands it out, so its lifecycle callbacks
 * must still be forwarded by whoever owns the binding.
 */
public abstract class AddressPickerActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrow;

    /**
     * Root of the layout: the implementation fills this field from slot 0 rather than from an id
     * lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FloatingActionButton currentLocation;

    @NonNull
    public final TextView location;

    @NonNull
    public final MapView map;

    @NonNull
    public final ImageView marker;

    @NonNull
    public final ImageView refreshIcon;

    @NonNull
    public final FrameLayout textContainer;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View touchHelper;

    @Bindable
    protected AddressPickerViewModel mViewModel;

    protected AddressPickerActivityBinding(Object bindingComponent, View root, int localFieldCount
                                           , ImageView arrow
                                           , ConstraintLayout container
                                           , FloatingActionButton currentLocation
                                           , TextView location
                                           , MapView map
                                           , ImageView marker
                                           , ImageView refreshIcon
                                           , FrameLayout textContainer
                                           , Toolbar toolbar
                                           , View touchHelper
    ) {
        // localFieldCount sizes ViewDataBinding's table of observed fields; the implementation
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.arrow = arrow;
        this.container = container;
        this.currentLocation = currentLocation;
        this.location = location;
        this.map = map;
        this.marker = marker;
        this.refreshIcon = refreshIcon;
        this.textContainer = textContainer;
        this.toolbar = toolbar;
        this.touchHelper = touchHelper;
    }
    /**
     * Each implementation decides whether storing the model also marks the binding dirty or
     * schedules a rebind.
     */
    public abstract void setViewModel(@Nullable AddressPickerViewModel viewModel);

    @Nullable
    public AddressPickerViewModel getViewModel() {
        // Returns whatever setViewModel last stored, which may be null.
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static AddressPickerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, layoutId, root, attachToRoot, DataBindingComponent) instead.
     */
    @Deprecated
    @NonNull
    public static AddressPickerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AddressPickerActivityBinding>inflateInternal(inflater, R.layout.activity_address_picker, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the layout's root element are not
     * resolved against any container.
     */
    @NonNull
    public static AddressPickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, layoutId, null, false, DataBindingComponent) instead.
     */
    @Deprecated
    @NonNull
    public static AddressPickerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AddressPickerActivityBinding>inflateInternal(inflater, R.layout.activity_address_picker, null, false, component);
    }

    /**
     * Binds a view already inflated from activity_address_picker, using the default component.
     */
    @NonNull
    public static AddressPickerActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent) instead.
     */
    @Deprecated
    public static AddressPickerActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the activity_address_picker layout id passed through, which selects a
        // binding of this type.
        return (AddressPickerActivityBinding)bind(component, view, R.layout.activity_address_picker);
    }
}
