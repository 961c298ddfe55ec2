/*
 * Declares the typed binding for the item_ai_dance_native layout, whose only exposed view is the
 * frame nativeAdView passed to the constructor. It has no bindable variables. The static inflate
 * and bind methods go through ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id and cast the result. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.alrilor.aibeautycamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrilor.aibeautycamera.R;

public abstract class ItemAiDanceNativeBinding extends ViewDataBinding {

    /**
     * Also the layout's root view, since the subclass takes it from slot 0 of the bindings.
     */
    @NonNull
    public final FrameLayout nativeAdView;

    public ItemAiDanceNativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout nativeAdView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nativeAdView = nativeAdView;
    }

    @NonNull
    public static ItemAiDanceNativeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout params, and with attachToRoot true it also receives the
        // inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAiDanceNativeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAiDanceNativeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_dance_native,
                root, attachToRoot, component);
    }

    @NonNull
    public static ItemAiDanceNativeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAiDanceNativeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemAiDanceNativeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_dance_native, null,
                false, component);
    }

    /**
     * Binds to a view already inflated from item_ai_dance_native.
     */
    public static ItemAiDanceNativeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAiDanceNativeBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemAiDanceNativeBinding)ViewDataBinding.bind(component, view, R.layout.item_ai_dance_native);
    }
}
