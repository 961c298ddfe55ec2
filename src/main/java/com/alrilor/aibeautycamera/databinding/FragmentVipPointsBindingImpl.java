/*
 * Binds the VIP payment layout to a fragment page and a payment view model. Setting the page or
 * the view model, or a change in either of the two observed view-model fields, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears all bits at once and
 * redoes only the groups of work whose masks touch those bits. Two pay rows are shown or hidden by
 * whether the enabled-channel list holds the WEPAY or ALIPAY channel. Their icons swap with the
 * selected channel, and taps on them call the page's pay method through numbered callbacks.
 */
package com.alrilor.aibeautycamera.databinding;

import bindingadapter.ViewBindingAdapters;
import com.alrilor.aibeautycamera.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.alrilor.aibeautycamera.R;

public class FragmentVipPointsBindingImpl extends FragmentVipPointsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with no binding expressions are found by id and placed in slots 6 to 8 of the
        // bindings array, after the tagged views in slots 0 to 5.
        sViewsWithIds.put(R.id.priceRv, 6);
        sViewsWithIds.put(R.id.tvYearVipDes, 7);
        sViewsWithIds.put(R.id.tvProtocol, 8);
    }
    /**
     * The root frame (slot 0), the two pay rows (slots 1 and 3) and the bottom text (slot 5) are
     * bound here but not exposed by the base class.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView5;
    /**
     * Created the first time a page is bound, then reused on later rebinds with the current page
     * stored in it.
     */
    private PayClickListener mPageOnClickPayAndroidViewViewOnClickListener;
    /**
     * mCallback1 handles taps on row 1 and mCallback2 taps on row 3. Both are final and route into
     * _internalCallbackOnClick with their source id.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentVipPointsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array, one more than the highest slot index 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentVipPointsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 for the enabled-channel list and slot 1 for the
        // selected-channel LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.ivAli.setTag(null);
        this.ivWechat.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Links this binding to its root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // The ids 1 and 2 come back as sourceId in _internalCallbackOnClick, where they choose
        // WEPAY or ALIPAY.
        mCallback1 = new OnClickListener(this, 1);
        // Runs last, after the views and callbacks exist, so the first pass has everything it
        // touches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone matches every mask in executeBindings (0x14,
                // 0x19, 0x1a and 0x10), so this one bit forces a full rebind.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings for later instead of binding now, so several changes made
        // together are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. After it runs, mDirtyFlags
            // is 0 and this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id setPage reports to notifyPropertyChanged and 15 the one setViewModel
        // reports. Any other id is left unset and false is returned.
        if (11 == variableId) {
            setPage((com.alrilor.aibeautycamera.fragment.VipPointsFragment) variable);
        }
        else if (15 == variableId) {
            setViewModel((com.welsalia.common.module.mine.vip.AhzyVipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.alrilor.aibeautycamera.fragment.VipPointsFragment Page) {
        // Stores the value before marking bit 0x4, so the page steps under mask 0x14 rerun with
        // the new page. With a null page, the next pass hands a null listener to setOnClick for
        // the bottom text.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.welsalia.common.module.mine.vip.AhzyVipViewModel ViewModel) {
        // Bit 0x8 is in both the 0x19 and 0x1a masks, so a new view model re-reads both observed
        // fields and moves slots 0 and 1 onto its objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reached when an object registered in slot 0 or 1 reports a change. A true return asks
        // the library for a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOPayChannelEnableList((androidx.databinding.ObservableArrayList<com.welsalia.common.data.bean.PayChannel>) object, fieldId);
            case 1 :
                return onChangeViewModelOPayChannel((androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.PayChannel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOPayChannelEnableList(androidx.databinding.ObservableArrayList<com.welsalia.common.data.bean.PayChannel> ViewModelOPayChannelEnableList, int fieldId) {
        // Only fieldId 0 marks bit 0x1. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOPayChannel(androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.PayChannel> ViewModelOPayChannel, int fieldId) {
        // A change of the selected channel marks bit 0x2, which falls under mask 0x1a and so
        // redraws the two icons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. Changes that arrive during the rest
            // of this pass set fresh bits and trigger a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.welsalia.common.data.bean.PayChannel> viewModelOPayChannelEnableList = null;
        com.welsalia.common.data.bean.PayChannel viewModelOPayChannelGetValue = null;
        boolean viewModelOPayChannelEnableListContainsPayChannelALIPAY = false;
        com.alrilor.aibeautycamera.fragment.VipPointsFragment page = mPage;
        PayClickListener androidViewViewOnClickListenerPage = null;
        boolean viewModelOPayChannelEnableListContainsPayChannelWEPAY = false;
        androidx.lifecycle.LiveData<com.welsalia.common.data.bean.PayChannel> viewModelOPayChannel = null;
        boolean viewModelOPayChannelGetValueHUIFUALIPAY = false;
        com.welsalia.common.module.mine.vip.AhzyVipViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable androidxDatabindingViewAdaptersViewViewSelectedIvAliAndroidDrawableIconVip3AndroidxAppcompatContentResAppCompatResourcesGetDrawableIvAliGetContextIconVip2 = null;
        android.graphics.drawable.Drawable androidxDatabindingViewAdaptersViewViewSelectedIvWechatAndroidDrawableIconVip3AndroidxAppcompatContentResAppCompatResourcesGetDrawableIvWechatGetContextIconVip2 = null;
        boolean viewModelOPayChannelGetValueHUIFUWEPAY = false;

        // Example: after setPage alone the bits are 0x4. 0x4 & 0x14 is non-zero here, while 0x4 &
        // 0x19 and 0x4 & 0x1a are 0, so both view-model blocks below are skipped.
        if ((dirtyFlags & 0x14L) != 0) {

                if (page != null) {
                    // reuse one click listener for the page
                    androidViewViewOnClickListenerPage = (((mPageOnClickPayAndroidViewViewOnClickListener == null) ? (mPageOnClickPayAndroidViewViewOnClickListener = new PayClickListener()) : mPageOnClickPayAndroidViewViewOnClickListener).setValue(page));
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.oPayChannelEnableList
                    viewModelOPayChannelEnableList = viewModel.getOPayChannelEnableList();
                }
                // Runs even when the list is null, which drops any watch held in slot 0 from an
                // earlier view model.
                updateRegistration(0, viewModelOPayChannelEnableList);


                // With no view model or no list, both flags stay false and both rows are given a
                // false visibility.
                if (viewModelOPayChannelEnableList != null) {
                    // read viewModel.oPayChannelEnableList.contains(PayChannel.HUIFU_ALIPAY), the channel the row pays with
                    viewModelOPayChannelEnableListContainsPayChannelALIPAY = viewModelOPayChannelEnableList.contains(com.welsalia.common.data.bean.PayChannel.HUIFU_ALIPAY);
                    // read viewModel.oPayChannelEnableList.contains(PayChannel.HUIFU_WEPAY), the channel the row pays with
                    viewModelOPayChannelEnableListContainsPayChannelWEPAY = viewModelOPayChannelEnableList.contains(com.welsalia.common.data.bean.PayChannel.HUIFU_WEPAY);
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.oPayChannel
                    viewModelOPayChannel = viewModel.getOPayChannel();
                }
                // Data binding observes LiveData through the lifecycle owner set on the binding,
                // so without one a change of the selected channel does not come back to
                // onFieldChange.
                updateLiveDataRegistration(1, viewModelOPayChannel);


                // A null LiveData leaves the value null, so both equality tests below are false
                // and both icons get icon_vip_2.
                if (viewModelOPayChannel != null) {
                    // read viewModel.oPayChannel.getValue()
                    viewModelOPayChannelGetValue = viewModelOPayChannel.getValue();
                }


                // read viewModel.oPayChannel.getValue() == PayChannel.HUIFU_ALIPAY
                viewModelOPayChannelGetValueHUIFUALIPAY = (viewModelOPayChannelGetValue) == (com.welsalia.common.data.bean.PayChannel.HUIFU_ALIPAY);

            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelOPayChannelGetValueHUIFUALIPAY) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.oPayChannel.getValue() == PayChannel.HUIFU_WEPAY
                viewModelOPayChannelGetValueHUIFUWEPAY = (viewModelOPayChannelGetValue) == (com.welsalia.common.data.bean.PayChannel.HUIFU_WEPAY);

            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelOPayChannelGetValueHUIFUWEPAY) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read viewModel.oPayChannel.getValue() == PayChannel.HUIFU_ALIPAY ? @drawable/icon_vip_3 : @drawable/icon_vip_2
                androidxDatabindingViewAdaptersViewViewSelectedIvAliAndroidDrawableIconVip3AndroidxAppcompatContentResAppCompatResourcesGetDrawableIvAliGetContextIconVip2 = viewModelOPayChannelGetValueHUIFUALIPAY ?
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAli.getContext(), R.drawable.icon_vip_3) :
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAli.getContext(), R.drawable.icon_vip_2);
                // read viewModel.oPayChannel.getValue() == PayChannel.HUIFU_WEPAY ? @drawable/icon_vip_3 : @drawable/icon_vip_2
                androidxDatabindingViewAdaptersViewViewSelectedIvWechatAndroidDrawableIconVip3AndroidxAppcompatContentResAppCompatResourcesGetDrawableIvWechatGetContextIconVip2 = viewModelOPayChannelGetValueHUIFUWEPAY ?
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(ivWechat.getContext(), R.drawable.icon_vip_3) :
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(ivWechat.getContext(), R.drawable.icon_vip_2);
        }

        // Example: a selected channel of HUIFU_ALIPAY gives ivAli icon_vip_3 and ivWechat
        // icon_vip_2. With no selection, both get icon_vip_2.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAli, androidxDatabindingViewAdaptersViewViewSelectedIvAliAndroidDrawableIconVip3AndroidxAppcompatContentResAppCompatResourcesGetDrawableIvAliGetContextIconVip2);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivWechat, androidxDatabindingViewAdaptersViewViewSelectedIvWechatAndroidDrawableIconVip3AndroidxAppcompatContentResAppCompatResourcesGetDrawableIvWechatGetContextIconVip2);
        }
        // Uses the same 0x19 mask that computed the two contains flags, so both rows are set from
        // the list read in this same pass.
        if ((dirtyFlags & 0x19L) != 0) {

            // Row 1 is shown when HUIFU_WEPAY is enabled and row 3 when HUIFU_ALIPAY is, the
            // channels that taps on them pay with.
            ViewBindingAdapters.setVisible(this.mboundView1, viewModelOPayChannelEnableListContainsPayChannelWEPAY, null, null, null);
            ViewBindingAdapters.setVisible(this.mboundView3, viewModelOPayChannelEnableListContainsPayChannelALIPAY, null, null, null);
        }
        // Only the full-rebind bit sets these. The two row callbacks are final and read mPage at
        // tap time, so a page change needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewBindingAdapters.setOnClick(this.mboundView1, mCallback1, null);
            ViewBindingAdapters.setOnClick(this.mboundView3, mCallback2, null);
        }
        // Redone on each page change, passing the cached PayClickListener, or null when no page is
        // set.
        if ((dirtyFlags & 0x14L) != 0) {

            ViewBindingAdapters.setOnClick(this.mboundView5, androidViewViewOnClickListenerPage, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the row shown for WEPAY and pays with HUIFU_WEPAY. 2 is the ALIPAY row and
        // pays with HUIFU_ALIPAY.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // page != null
                boolean pagePageAndroidViewViewOnClickJavaLangObjectNull = false;
                // page
                com.alrilor.aibeautycamera.fragment.VipPointsFragment page = mPage;

                pagePageAndroidViewViewOnClickJavaLangObjectNull = (page) != (null);
                // With no page bound, the tap does nothing.
                if (pagePageAndroidViewViewOnClickJavaLangObjectNull) {

                    // com.alrilor.aibeautycamera.fragment.VipPointsFragment.pay(com.welsalia.common.data.bean.PayChannel.HUIFU_WEPAY)
                    page.pay(com.welsalia.common.data.bean.PayChannel.HUIFU_WEPAY);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // page != null
                boolean pagePageAndroidViewViewOnClickJavaLangObjectNull = false;
                // page
                com.alrilor.aibeautycamera.fragment.VipPointsFragment page = mPage;

                pagePageAndroidViewViewOnClickJavaLangObjectNull = (page) != (null);
                if (pagePageAndroidViewViewOnClickJavaLangObjectNull) {

                    // com.alrilor.aibeautycamera.fragment.VipPointsFragment.pay(com.welsalia.common.data.bean.PayChannel.HUIFU_ALIPAY)
                    page.pay(com.welsalia.common.data.bean.PayChannel.HUIFU_ALIPAY);
                }
                break;
            }
        }
    }
    /**
     * Click listener reused for the bottom text. It holds the current page and forwards each click
     * to it.
     */
    public static class PayClickListener implements android.view.View.OnClickListener{
        public com.alrilor.aibeautycamera.fragment.VipPointsFragment value;
        public PayClickListener setValue(com.alrilor.aibeautycamera.fragment.VipPointsFragment value) {
            this.value = value;
            // A null page returns null, so the caller ends up with no listener. Otherwise this
            // returns itself so the call can be chained.
            return value == null ? null : this;
        }
        /**
         * Hands the clicked view to the page's onBottomViewCreated, then reports the click to the
         * analytics auto-track helper with an empty label. value is read without a null check, so
         * setValue must have stored a page first.
         */
        @Override
        public void onClick(android.view.View arg0) {this.value.onBottomViewCreated(arg0);


                    ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }
    // dirty flags: 0x1 pay channel list, 0x2 selected pay channel, 0x4 page, 0x8 view model, 0x10 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
