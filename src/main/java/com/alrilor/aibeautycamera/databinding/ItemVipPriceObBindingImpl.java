/*
 * Binds one selectable VIP price item from a GoodInfoWrap view model: a background, two text
 * colors, the name, a points line and a corner text with its visibility. A change enters through
 * setViewModel, invalidateAll, or the observed select flag via onFieldChange, and each path ORs a
 * bit into mDirtyFlags and requests a rebind. Bit 0x1 means select changed, 0x2 means the view
 * model was replaced, and 0x4 means a full refresh. executeBindings then takes and clears those
 * bits and rewrites only the views that depend on them, so a select-only change leaves the texts
 * untouched.
 */
package com.alrilor.aibeautycamera.databinding;

import bindingadapter.ViewBindingAdapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.welsalia.common.data.bean.GoodInfo;
import com.welsalia.common.data.bean.GoodInfoWrap;
import com.welsalia.common.data.bindingadapter.GoodInfoBindingAdapter;
import com.alrilor.aibeautycamera.R;

public class ItemVipPriceObBindingImpl extends ItemVipPriceObBinding {

    /**
     * Both stay null: the layout includes no other binding layouts, and no view is looked up by id
     * alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView goodInfoView;
    @NonNull
    private final android.widget.TextView pointsView;
    @NonNull
    private final android.widget.TextView angleView;

    // Is called when a ViewModel asks to revaluate itself
    // goes from src [viewModel:select] to the 0 (last) binding parameter.
    private boolean onChangeViewModelSelect(androidx.databinding.ObservableBoolean viewModelSelect, int fieldId) {
        // An ObservableBoolean reports a set with fieldId 0. That marks bit 0x1 and returns true,
        // so a rebind follows and the background and colors are refreshed. Any other field id is
        // ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public ItemVipPriceObBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of bound views, indexes 0 to 6, which the private constructor unpacks by
        // cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemVipPriceObBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the select observable, watched as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            );
        this.contentPanel.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.goodInfoView = (android.widget.TextView) bindings[4];
        this.goodInfoView.setTag(null);
        this.pointsView = (android.widget.TextView) bindings[5];
        this.pointsView.setTag(null);
        this.angleView = (android.widget.TextView) bindings[6];
        this.angleView.setTag(null);
        // Tags root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Runs last, after every view field is set, because it queues the first executeBindings
        // that reads them. It also replaces the all-ones initial mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x4 falls in both masks (0x4 & 0x7 and 0x4 &
                // 0x6 are nonzero), so every view is rewritten and no older bit is needed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, including a lone 0x1 from a select toggle, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 is the only one routed to setViewModel and is the same id setViewModel notifies.
        // Every other id returns false.
        if (15 == variableId) {
            setViewModel((com.welsalia.common.data.bean.GoodInfoWrap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welsalia.common.data.bean.GoodInfoWrap ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 sits in both masks, so a new view model redoes the select registration, the
            // colors, the background and every text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the select observable registered in executeBindings and is the
                // only one, so other ids return false.
                return onChangeViewModelSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared in one locked step. A change arriving while binding
            // runs sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodInfoWrap viewModel = mViewModel;
        int titleViewTextColor = 0;
        int goodInfoViewTextColor = 0;
        Drawable containerBackground = null;
        GoodInfo viewModelGoodInfo = null;
        String viewModelGoodInfoName = null;
        Integer viewModelGoodInfoComplimentaryPoints = null;
        String viewModelGoodInfoAngleCopy = null;
        boolean viewModelGoodInfoNameNotZero = false;
        boolean viewModelGoodInfoComplimentaryPointsIsNull = false;
        boolean viewModelGoodInfoAngleCopyNotEmpty = false;
        String pointsText = null;

        // 0x7 covers all three bits, since select, a new view model and a full refresh can each
        // change the background and colors.
        if ((dirtyFlags & 0x7L) != 0) {
                ObservableBoolean viewModelSelect = null;
                boolean viewModelSelectGet = false;

                if (viewModel != null) {
                    // read viewModel.select
                    viewModelSelect = viewModel.getSelect();
                }
                // Moves the listener to the current select observable, so toggling it later
                // reaches onFieldChange as local field 0. With no wrap or no select, nothing stays
                // registered.
                updateRegistration(0, viewModelSelect);

                // With no view model or no select object, select reads as false, and the
                // color_222222 texts and background_vip_2 are used.
                if (viewModelSelect != null) {
                    // read viewModel.select.get()
                    viewModelSelectGet = viewModelSelect.get();
                }

            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read viewModel.select ? @color/color_FF417C : @color/color_222222
                titleViewTextColor = viewModelSelectGet ? ViewDataBinding.getColorFromResource(titleView, R.color.color_FF417C) : ViewDataBinding.getColorFromResource(titleView, R.color.color_222222);
                // read viewModel.select ? @drawable/background_vip_1 : @drawable/background_vip_2
                containerBackground = AppCompatResources.getDrawable(container.getContext(), viewModelSelectGet ? R.drawable.background_vip_1 : R.drawable.background_vip_2);
                // read viewModel.select ? @color/color_FF417C : @color/color_222222
                goodInfoViewTextColor = viewModelSelectGet ? ViewDataBinding.getColorFromResource(goodInfoView, R.color.color_FF417C) : ViewDataBinding.getColorFromResource(goodInfoView, R.color.color_222222);

            // 0x6 leaves out bit 0x1. Example: after a select toggle alone dirtyFlags is 0x1, and
            // 0x1 & 0x6 is 0, so goodInfo is neither read here nor written below.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.goodInfo
                    viewModelGoodInfo = viewModel.getGoodInfo();
                }

                // A null goodInfo, or a null view model, leaves name, points and angleCopy null.
                if (viewModelGoodInfo != null) {
                    // read viewModel.goodInfo.name
                    viewModelGoodInfoName = viewModelGoodInfo.getName();
                    // read viewModel.goodInfo.complimentaryPoints
                    viewModelGoodInfoComplimentaryPoints = viewModelGoodInfo.getComplimentaryPoints();
                    // read viewModel.goodInfo.angleCopy
                    viewModelGoodInfoAngleCopy = viewModelGoodInfo.getAngleCopy();
                }

                // read viewModel.goodInfo.name != "0" (compared by reference)
                viewModelGoodInfoNameNotZero = viewModelGoodInfoName != "0";
                // read viewModel.goodInfo.complimentaryPoints == null
                viewModelGoodInfoComplimentaryPointsIsNull = viewModelGoodInfoComplimentaryPoints == null;

                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelGoodInfoComplimentaryPointsIsNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read !(viewModel.goodInfo.angleCopy is empty)
                viewModelGoodInfoAngleCopyNotEmpty = !(viewModelGoodInfoAngleCopy != null ? viewModelGoodInfoAngleCopy.isEmpty() : false);
            }
        }
        // A null complimentaryPoints, which includes a null goodInfo or view model, gives "共0积分";
        // a value of 30 gives "共30积分".
        if ((dirtyFlags & 0x6L) != 0) {
                // read ("共" + (viewModel.goodInfo.complimentaryPoints ?? "0")) + "积分"
                pointsText = "共" + String.valueOf(viewModelGoodInfoComplimentaryPointsIsNull ? "0" : (Object) viewModelGoodInfoComplimentaryPoints) + "积分";
        }

        // In a pass where only select changed, these three writes are the only ones made.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.container, containerBackground);
            this.titleView.setTextColor(titleViewTextColor);
            this.goodInfoView.setTextColor(goodInfoViewTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, viewModelGoodInfoName);
            // goodInfoView has already received its text color above; here bindGoodInfo gets the
            // whole GoodInfo, which may be null.
            GoodInfoBindingAdapter.bindGoodInfo(this.goodInfoView, viewModelGoodInfo, null, null);
            TextViewBindingAdapter.setText(this.pointsView, pointsText);
            ViewBindingAdapters.setVisible(this.pointsView, viewModelGoodInfoNameNotZero, null, null, null);
            TextViewBindingAdapter.setText(this.angleView, viewModelGoodInfoAngleCopy);
            // An empty angleCopy passes false for the corner text.
            ViewBindingAdapters.setVisible(this.angleView, viewModelGoodInfoAngleCopyNotEmpty, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
