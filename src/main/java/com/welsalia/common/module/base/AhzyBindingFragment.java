package com.welsalia.common.module.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the view binding of an {@link AhzyFragment}. Written in Java so that Kotlin callers reach the
 * binding both as {@code binding} and as {@code getBinding()}.
 */
public abstract class AhzyBindingFragment<VB extends ViewBinding> extends Fragment {

    private VB viewBinding;

    /** The fragment's binding; set when its view is created. */
    @NonNull
    public VB getBinding() {
        if (viewBinding == null) {
            throw new IllegalStateException("binding is not inflated yet: " + getClass().getName());
        }
        return viewBinding;
    }

    void attachBinding(@NonNull VB binding) {
        viewBinding = binding;
    }
}
