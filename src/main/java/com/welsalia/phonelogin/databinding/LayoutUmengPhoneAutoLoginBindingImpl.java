/*
 * Keeps appName and the "other login" listener in sync with the layout's two tagged views. Each
 * setter stores its value, sets its own dirty bit and schedules a rebind. executeBindings takes a
 * snapshot of the bits, clears them and reapplies only the views whose bits are set. invalidateAll
 * sets a bit that makes the next pass reapply both views.
 */
package com.welsalia.phonelogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Concrete binding of layout_umeng_phone_auto_login: binding_1 shows appName and binding_2 runs
 * onClickGotoOtherLogin when tapped.
 */
public class LayoutUmengPhoneAutoLoginBindingImpl extends LayoutUmengPhoneAutoLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds views only through their binding tags. Slot 0 is the
        // root, and slots 1 and 2 are the tagged children.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public LayoutUmengPhoneAutoLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of binding slots: the root plus the two tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutUmengPhoneAutoLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // The tags are cleared once they have served to find the views, so they no longer mark
        // these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Constructing the binding sets the full-refresh bit, so the first pass applies both views
        // even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the appName (0x5) and the listener (0x6) masks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or from invalidateAll, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returning false tells the caller that this binding has no variable with that id.
        boolean variableSet = true;
        // 1 is appName and 8 is onClickGotoOtherLogin; any other id is not a variable here.
        if (1 == variableId) {
            setAppName((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setOnClickGotoOtherLogin((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppName(@Nullable java.lang.String AppName) {
        this.mAppName = AppName;
        synchronized(this) {
            // Bit 0x1 marks appName as changed. Because the bits are OR-ed in, a listener change
            // made before the next pass is kept as well.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable id 1, the id that setVariable maps to appName.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setOnClickGotoOtherLogin(@Nullable android.view.View.OnClickListener OnClickGotoOtherLogin) {
        this.mOnClickGotoOtherLogin = OnClickGotoOtherLogin;
        synchronized(this) {
            // Bit 0x2 marks the listener as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, since the local field count is 0, so it always reports
        // no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock. A setter that runs during the pass sets
        // its bit again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appName = mAppName;
        android.view.View.OnClickListener onClickGotoOtherLogin = mOnClickGotoOtherLogin;

        // Example: after setAppName alone the bits are 0x1; 0x1 & 0x5 is nonzero, so the text is
        // set. 0x1 & 0x6 is 0, so the listener is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // The adapter skips the write when the text is unchanged, which spares a relayout.
            TextViewBindingAdapter.setText(this.mboundView1, appName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener clears the view's click handler.
            this.mboundView2.setOnClickListener(onClickGotoOtherLogin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
