/*
 * Binds one selectable VIP points package item from a GoodInfoWrap: a background, two text colors,
 * a total line from dayNum, a bonus line from complimentaryPoints and a corner text. Dirty bits
 * 0x1 (select changed), 0x2 (view model set) and 0x4 (full refresh) are raised by onFieldChange,
 * setViewModel and invalidateAll, and executeBindings consumes them. Mask 0x7 guards the
 * select-driven background and colors, and mask 0x6 guards the goodInfo-driven texts, so toggling
 * select alone never rereads goodInfo.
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

public class ItemVipPricePointsBindingImpl extends ItemVipPricePointsBinding {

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
    private final android.widget.TextView colorView;
    @NonNull
    private final android.widget.TextView goodInfoView;
    @NonNull
    private final android.widget.TextView bonusView;
    @NonNull
    private final android.widget.TextView totalView;
    @NonNull
    private final android.widget.TextView angleView;

    // Is called when a ViewModel asks to revaluate itself
    // goes from src [viewModel:select] to the 0 (last) binding parameter.
    private boolean onChangeViewModelSelect(androidx.databinding.ObservableBoolean viewModelSelect, int fieldId) {
        // An ObservableBoolean reports a set with fieldId 0. That marks bit 0x1 and returns true
        // so a rebind follows, while any other field id is ignored.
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

    public ItemVipPricePointsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 views, indexes 0 to 6, match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemVipPricePointsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the select observable, watched as field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            );
        this.contentPanel.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.colorView = (android.widget.TextView) bindings[2];
        this.colorView.setTag(null);
        this.goodInfoView = (android.widget.TextView) bindings[3];
        this.goodInfoView.setTag(null);
        this.bonusView = (android.widget.TextView) bindings[4];
        this.bonusView.setTag(null);
        this.totalView = (android.widget.TextView) bindings[5];
        this.totalView.setTag(null);
        this.angleView = (android.widget.TextView) bindings[6];
        this.angleView.setTag(null);
        // Lets this binding be found again from root.
        setRootTag(root);
        // Comes after all view fields are assigned, since it queues the first bind that reads
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x4 hits both masks (0x4 & 0x7 and 0x4 & 0x6 are nonzero), so
                // every view is rewritten anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 maps to the view model, the same id setViewModel notifies; other ids return
        // false.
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
            // 0x2 falls in both masks, so a new wrap refreshes the colors, the background and
            // every text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so bits set while binding runs
            // stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodInfoWrap viewModel = mViewModel;
        int goodInfoViewTextColor = 0;
        int colorViewTextColor = 0;
        Drawable containerBackground = null;
        GoodInfo viewModelGoodInfo = null;
        String viewModelGoodInfoAngleCopy = null;
        boolean viewModelGoodInfoNameNotZero = false;
        boolean viewModelGoodInfoAngleCopyNotEmpty = false;
        String totalText = null;
        String bonusText = null;

        if ((dirtyFlags & 0x7L) != 0) {
                ObservableBoolean viewModelSelect = null;
                boolean viewModelSelectGet = false;

                if (viewModel != null) {
                    // read viewModel.select
                    viewModelSelect = viewModel.getSelect();
                }
                // Re-points the listener to this wrap's select observable. With no wrap or no
                // select, nothing stays registered.
                updateRegistration(0, viewModelSelect);

                // A missing select reads as false, which gives color_222222 text and
                // background_vip_2.
                if (viewModelSelect != null) {
                    // read viewModel.select.get()
                    viewModelSelectGet = viewModelSelect.get();
                }

            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

            // read viewModel.select ? @color/color_FF417C : @color/color_222222
            goodInfoViewTextColor = viewModelSelectGet ? ViewDataBinding.getColorFromResource(goodInfoView, R.color.color_FF417C) : ViewDataBinding.getColorFromResource(goodInfoView, R.color.color_222222);
            // read viewModel.select ? @drawable/background_vip_1 : @drawable/background_vip_2
            containerBackground = AppCompatResources.getDrawable(container.getContext(), viewModelSelectGet ? R.drawable.background_vip_1 : R.drawable.background_vip_2);
            // read viewModel.select ? @color/color_FF417C : @color/color_222222
            colorViewTextColor = viewModelSelectGet ? ViewDataBinding.getColorFromResource(colorView, R.color.color_FF417C) : ViewDataBinding.getColorFromResource(colorView, R.color.color_222222);

            // Example: a select toggle alone leaves dirtyFlags at 0x1, and 0x1 & 0x6 is 0, so this
            // block and the text writes below are skipped.
            if ((dirtyFlags & 0x6L) != 0) {
                String viewModelGoodInfoName = null;
                Integer viewModelGoodInfoDayNum = null;
                Integer viewModelGoodInfoComplimentaryPoints = null;

                if (viewModel != null) {
                    // read viewModel.goodInfo
                    viewModelGoodInfo = viewModel.getGoodInfo();
                }

                // A null goodInfo leaves name, dayNum, complimentaryPoints and angleCopy null.
                if (viewModelGoodInfo != null) {
                    // read viewModel.goodInfo.name
                    viewModelGoodInfoName = viewModelGoodInfo.getName();
                    // read viewModel.goodInfo.dayNum
                    viewModelGoodInfoDayNum = viewModelGoodInfo.getDayNum();
                    // read viewModel.goodInfo.complimentaryPoints
                    viewModelGoodInfoComplimentaryPoints = viewModelGoodInfo.getComplimentaryPoints();
                    // read viewModel.goodInfo.angleCopy
                    viewModelGoodInfoAngleCopy = viewModelGoodInfo.getAngleCopy();
                }

                // read viewModel.goodInfo.name != "0" (compared by value)
                viewModelGoodInfoNameNotZero = !"0".equals(viewModelGoodInfoName);

                // read ("共" + viewModel.goodInfo.dayNum) + "积分"
                totalText = "共" + viewModelGoodInfoDayNum + "积分";
                // read ("送" + viewModel.goodInfo.complimentaryPoints) + "积分"
                bonusText = "送" + viewModelGoodInfoComplimentaryPoints + "积分";

                // read !(viewModel.goodInfo.angleCopy is empty)
                viewModelGoodInfoAngleCopyNotEmpty = !(viewModelGoodInfoAngleCopy != null ? viewModelGoodInfoAngleCopy.isEmpty() : true);
            }
        }

        // On a select-only pass, only these three writes happen.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.container, containerBackground);
            this.colorView.setTextColor(colorViewTextColor);
            this.goodInfoView.setTextColor(goodInfoViewTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // goodInfoView has already received its text color above; here bindGoodInfo gets the
            // whole GoodInfo, which may be null.
            GoodInfoBindingAdapter.bindGoodInfo(this.goodInfoView, viewModelGoodInfo, null, null);
            // bonusText is "送" + complimentaryPoints + "积分", so 20 gives "送20积分". totalText is
            // built the same way from dayNum, so 100 gives "共100积分".
            TextViewBindingAdapter.setText(this.bonusView, bonusText);
            // The flag is true for any name other than "0", including null, because equals is
            // called on the literal.
            ViewBindingAdapters.setVisible(this.bonusView, viewModelGoodInfoNameNotZero, null, null, null);
            TextViewBindingAdapter.setText(this.totalView, totalText);
            TextViewBindingAdapter.setText(this.angleView, viewModelGoodInfoAngleCopy);
            // A null angleCopy counts as empty, so the view is hidden.
            ViewBindingAdapters.setVisible(this.angleView, viewModelGoodInfoAngleCopyNotEmpty, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
