/*
 * Declares the typed binding for the fragment_vip_points layout. The constructor receives five
 * views and keeps them as final fields. Two bindable variables, the page and the view model, are
 * held for a subclass to fill through the abstract setters, and the getters only read them back.
 * Every static inflate and bind method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id and casts the binding the library builds. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.alrilor.aibeautycamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalia.common.module.mine.vip.AhzyVipViewModel;
import com.alrilor.aibeautycamera.R;
import com.alrilor.aibeautycamera.fragment.VipPointsFragment;

public abstract class FragmentVipPointsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAli;

    @NonNull
    public final ImageView ivWechat;

    @NonNull
    public final RecyclerView priceRv;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final TextView tvYearVipDes;

    /**
     * Filled by setPage in a subclass, so getPage returns null until a page has been set.
     */
    @Bindable
    protected VipPointsFragment mPage;

    /**
     * Filled by setViewModel in a subclass, so getViewModel returns null until one has been set.
     */
    @Bindable
    protected AhzyVipViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register, and the views
     * must already have been found in the inflated layout.
     */
    public FragmentVipPointsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAli, ImageView ivWechat, RecyclerView priceRv, TextView tvProtocol,
            TextView tvYearVipDes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAli = ivAli;
        this.ivWechat = ivWechat;
        this.priceRv = priceRv;
        this.tvProtocol = tvProtocol;
        this.tvYearVipDes = tvYearVipDes;
    }

    public abstract void setPage(@Nullable VipPointsFragment page);

    @Nullable
    public VipPointsFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable AhzyVipViewModel viewModel);

    @Nullable
    public AhzyVipViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentVipPointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout params, and with attachToRoot true the inflated view is also
        // added to root, as LayoutInflater does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVipPointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentVipPointsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vip_points, root,
                attachToRoot, component);
    }

    @NonNull
    public static FragmentVipPointsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVipPointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentVipPointsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vip_points, null,
                false, component);
    }

    /**
     * Wraps a view already inflated from fragment_vip_points instead of inflating a new one.
     */
    public static FragmentVipPointsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVipPointsBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentVipPointsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_vip_points);
    }
}
