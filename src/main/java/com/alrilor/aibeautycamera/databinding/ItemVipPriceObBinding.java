package com.alrilor.aibeautycamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alrilor.aibeautycamera.R;

/**
 * Base binding for item_vip_price_ob. It holds the root contentPanel and the GoodInfoWrap
 * viewModel, and the implementing class decides how a new viewModel is rebound.
 */
public abstract class ItemVipPriceObBinding extends ViewDataBinding {

    public ItemVipPriceObBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout contentPanel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentPanel = contentPanel;
    }

    /**
     * Written by setViewModel in the implementation and read back by getViewModel. It may be null.
     */
    @androidx.databinding.Bindable
    protected com.welsalia.common.data.bean.GoodInfoWrap mViewModel;

    public abstract void setViewModel(@Nullable com.welsalia.common.data.bean.GoodInfoWrap viewModel);
    @Nullable
    public com.welsalia.common.data.bean.GoodInfoWrap getViewModel() {
        return mViewModel;
    }
    @NonNull
    public final android.widget.FrameLayout contentPanel;
    @NonNull
    public static ItemVipPriceObBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVipPriceObBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout must be item_vip_price_ob, or the cast to this type does not hold.
        return (ItemVipPriceObBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_price_ob, root, attachToRoot, component);
    }
    @NonNull
    public static ItemVipPriceObBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVipPriceObBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemVipPriceObBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_price_ob, null, false, component);
    }
    /**
     * The view must come from item_vip_price_ob. Binding uses the default component.
     */
    public static ItemVipPriceObBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemVipPriceObBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemVipPriceObBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.item_vip_price_ob);
    }
}
