/*
 * Declares the data-binding class for fragment_mine, exposing four views as final fields and two
 * bindable variables: a TabMineFragment page and a TabMineVm view model. Instances come from the
 * static bind and inflate overloads, which delegate to ViewDataBinding with the fragment_mine
 * layout ID and cast the result. Both setters are abstract, so a concrete subclass decides how
 * setting them affects the views; the getters only read the protected fields.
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

import com.alrilor.aibeautycamera.R;
import com.alrilor.aibeautycamera.fragment.TabMineFragment;
import com.alrilor.aibeautycamera.view.MineSignView;
import com.alrilor.aibeautycamera.vm.TabMineVm;

public abstract class FragmentMineBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivVipType;

    @NonNull
    public final MineSignView signView;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvVersion;

    /**
     * Protected so the subclass implementing setPage can keep the value. getPage returns whatever
     * it holds, which is null by default.
     */
    @Bindable
    protected TabMineFragment mPage;

    @Bindable
    protected TabMineVm mViewModel;

    /**
     * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding. The view
     * arguments are stored as given, with no null checks despite the annotations.
     */
    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView ivVipType, MineSignView signView, TextView tvUserName,
                                  TextView tvVersion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVipType = ivVipType;
        this.signView = signView;
        this.tvUserName = tvUserName;
        this.tvVersion = tvVersion;
    }

    /**
     * Abstract, so the effect of setting the page comes entirely from the concrete subclass.
     */
    public abstract void setPage(@Nullable TabMineFragment page);

    @Nullable
    public TabMineFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable TabMineVm viewModel);

    @Nullable
    public TabMineVm getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component from DataBindingUtil. The cast in the next overload assumes the
     * view was inflated from fragment_mine.
     */
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMineBinding) ViewDataBinding.bind(component, view, R.layout.fragment_mine);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds only the default component and keeps the caller's root and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false gives an unattached root whose layout parameters
        // are not taken from any container.
        return (FragmentMineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while ViewDataBinding maps fragment_mine to a FragmentMineBinding
        // subtype.
        return (FragmentMineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }
}
