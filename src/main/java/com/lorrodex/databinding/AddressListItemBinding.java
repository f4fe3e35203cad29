/*
 * Declares the view handles for the address_list_item layout and the static entry points that
 * inflate or bind that layout into a binding of this type. Each inflate or bind overload without a
 * component argument takes the default component from DataBindingUtil and forwards to the overload
 * that takes one. That overload passes R.layout.address_list_item into ViewDataBinding. Every view
 * field is final and set once by the constructor, so callers can read the fields straight after
 * inflation.
 */
package com.lorrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.R;

/**
 * Subclasses must pass views in the constructor's parameter order, which is alphabetical by field
 * name and differs from the slot order of the ids in the implementation's table.
 */
public abstract class AddressListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView address;

    @NonNull
    public final View bottomConnectionLine;

    @NonNull
    public final View entireConnectionLine;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View topConnectionLine;

    protected AddressListItemBinding(Object bindingComponent, View root, int localFieldCount
                                     , TextView address
                                     , View bottomConnectionLine
                                     , View entireConnectionLine
                                     , ImageView icon
                                     , View topConnectionLine
    ) {
        // localFieldCount is passed up unchanged; ViewDataBinding uses it to size its table of
        // observed fields.
        super(bindingComponent, root, localFieldCount);
        this.address = address;
        this.bottomConnectionLine = bottomConnectionLine;
        this.entireConnectionLine = entireConnectionLine;
        this.icon = icon;
        this.topConnectionLine = topConnectionLine;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout params and the view stays detached.
     */
    @NonNull
    public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, layoutId, root, attachToRoot, DataBindingComponent) instead.
     */
    @Deprecated
    @NonNull
    public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AddressListItemBinding>inflateInternal(inflater, R.layout.address_list_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the layout's root element are not
     * resolved against any container.
     */
    @NonNull
    public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, layoutId, null, false, DataBindingComponent) instead.
     */
    @Deprecated
    @NonNull
    public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AddressListItemBinding>inflateInternal(inflater, R.layout.address_list_item, null, false, component);
    }

    /**
     * Binds a view already inflated from address_list_item, using the default component.
     */
    @NonNull
    public static AddressListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent) instead.
     */
    @Deprecated
    public static AddressListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the address_list_item layout id passed through, which selects a
        // binding of this type.
        return (AddressListItemBinding)bind(component, view, R.layout.address_list_item);
    }
}
