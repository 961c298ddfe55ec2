/*
 * Keeps the VIP dialog layout in step with a VipDialogFragment page and a view model. Two
 * payment-channel rows are shown according to the model's enable list, and their icons follow its
 * selected-channel LiveData. Row clicks reach the page's onPayChannelSelected, and a click on
 * mboundView5 reaches the page's onViewCreated. Setters and observer callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and runs
 * just the update blocks whose masks they hit.
 */
package com.alrilor.aibeautycamera.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.alrilor.aibeautycamera.R;

public class FragmentVipDialogBindingImpl extends FragmentVipDialogBinding implements com.alrilor.aibeautycamera.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding tag take bindings-array slots 6, 7 and 8, after the tagged
     * views in slots 0 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.priceRv, 6);
        sViewsWithIds.put(R.id.tvYearVipDes, 7);
        sViewsWithIds.put(R.id.tvProtocol, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * HUIFU_WEPAY row: its visibility input is HUIFU_WEPAY's membership in the enable list, and
     * its clicks arrive as callback source id 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * ALIPAY row: its visibility input is ALIPAY's membership in the enable list, and its clicks
     * arrive as callback source id 2.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private VipDialogPageClickListener mPageOnClickPayAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 means the enable list changed, 0x2 the selected-channel LiveData changed, 0x4 a new
     * page, 0x8 a new view model and 0x10 a full invalidate. The starting -1 is replaced by 0x10
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    public FragmentVipDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the number of observed fields, local ids 0 and 1 in onFieldChange. The superclass
     * receives slots 4, 2, 6, 8 and 7 in that order, and slots 4 and 2 come back below as ivAli
     * and ivWechat.
     */
    private FragmentVipDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the markers mapBindings used to find these views, so their view tags are left
        // free.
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
        // Ties the root to this binding, so a later binding lookup on the root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback8 = new com.alrilor.aibeautycamera.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.alrilor.aibeautycamera.generated.callback.OnClickListener(this, 1);
        // 0x10 is contained in every update mask (0x14, 0x19, 0x1a and 0x10), so the first pass
        // sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, because 0x10 alone already selects every update block and
        // earlier bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // 11 and 15 are the ids that setPage and setViewModel pass to notifyPropertyChanged. Any
        // other id returns false, so the caller knows the layout has no such variable. A value of
        // the wrong type fails at the cast.
        if (11 == variableId) {
            setPage((com.alrilor.aibeautycamera.fragment.VipDialogFragment) variable);
        }
        else if (15 == variableId) {
            setViewModel((com.alrilor.aibeautycamera.vm.VipObVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.alrilor.aibeautycamera.fragment.VipDialogFragment Page) {
        // Sets only bit 0x4, so the next pass rebuilds just mboundView5's listener (mask 0x14);
        // visibility and icons are left as they are.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.alrilor.aibeautycamera.vm.VipObVm ViewModel) {
        // Bit 0x8 lies in both 0x19 and 0x1a, so a new view model re-registers both observers and
        // refreshes row visibility and both icons.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match updateRegistration(0, ...) and updateLiveDataRegistration(1, ...) in
        // executeBindings. An unknown id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOPayChannelEnableList((androidx.databinding.ObservableArrayList<com.welsalia.common.data.bean.PayChannel>) object, fieldId);
            case 1 :
                return onChangeViewModelOPayChannel((androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.PayChannel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOPayChannelEnableList(androidx.databinding.ObservableArrayList<com.welsalia.common.data.bean.PayChannel> ViewModelOPayChannelEnableList, int fieldId) {
        // Only fieldId 0, a change to the whole list, sets bit 0x1. Returning true lets the base
        // class request a rebind, which then runs only the visibility blocks under mask 0x19.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOPayChannel(androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.PayChannel> ViewModelOPayChannel, int fieldId) {
        // Bit 0x2 falls only in mask 0x1a, so a new selected channel redraws the two icons and
        // nothing else.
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
        // Copy and clear happen in one locked step. A change arriving during this pass sets fresh
        // bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable ivAliAndroidDrawbleViewModelPayChannelAlipayIvAliContextGetResourcesGetDrawableR0dDrawableIcon_vip_3ViewModelPayChannelAlipayIvAliContextGetResourcesGetDrawableR0dDrawableIcon_vip_2 = null;
        com.alrilor.aibeautycamera.fragment.VipDialogFragment page = mPage;
        android.graphics.drawable.Drawable ivWechatAndroidDrawbleViewModelPayChannelHuifuWepayIvWechatContextGetResourcesGetDrawableR0dDrawableIcon_vip_3ViewModelPayChannelHuifuWepayIvWechatContextGetResourcesGetDrawableR0dDrawableIcon_vip_2 = null;
        androidx.databinding.ObservableArrayList<com.welsalia.common.data.bean.PayChannel> viewModelOPayChannelEnableList = null;
        boolean viewModelOPayChannelEnableListPayChannelAliPay = false;
        com.welsalia.common.data.bean.PayChannel viewModelPayChannel = null;
        boolean jAVA_OBJECT_NULLViewModelPayChannelAlipay = false;
        androidx.lifecycle.LiveData<com.welsalia.common.data.bean.PayChannel> viewModelOPayChannel = null;
        com.welsalia.common.module.mine.vip.AhzyVipViewModel viewModel = mViewModel;
        boolean jAVA_OBJECT_NULLViewModelPayChannelHuifuWepay = false;
        VipDialogPageClickListener pageOnClickPayAndroidViewViewOnClickListener = null;
        boolean viewModelOPayChannelEnableListPayChannelWepay = false;


        // 0x14 is 0x10 | 0x4, meaning a full invalidate or a new page.
        if ((dirtyFlags & 0x14L) != 0) {
            if (page != null) {
                // read page.onViewCreated(View)
                if (mPageOnClickPayAndroidViewViewOnClickListener == null) {
                    mPageOnClickPayAndroidViewViewOnClickListener = new VipDialogPageClickListener();
                }
                // One listener object is reused and only its page is swapped. When page is null,
                // the local stays null and mboundView5 is handed a null listener below.
                pageOnClickPayAndroidViewViewOnClickListener = mPageOnClickPayAndroidViewViewOnClickListener.setValue(page);
            }
        }

        // 0x19 is 0x10 | 0x8 | 0x1. For example, a lone list change (0x1) gives 0x1 & 0x14 = 0 and
        // 0x1 & 0x1a = 0, so only this block and the visibility update run.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.oPayChannelEnableList
                    viewModelOPayChannelEnableList = viewModel.getOPayChannelEnableList();
                }
                // Runs even with a null list, which drops observation of any earlier list. Later
                // changes to the current list come back as onFieldChange(0, ...).
                updateRegistration(0, viewModelOPayChannelEnableList);


                if(viewModelOPayChannelEnableList != null) {
                    // read viewModel.oPayChannelEnableList.contains(PayChannel.ALIPAY)
                    viewModelOPayChannelEnableListPayChannelAliPay = viewModelOPayChannelEnableList.contains(com.welsalia.common.data.bean.PayChannel.ALIPAY);
                    // read viewModel.oPayChannelEnableList.contains(PayChannel.HUIFU_WEPAY), the channel the row pays with
                    viewModelOPayChannelEnableListPayChannelWepay = viewModelOPayChannelEnableList.contains(com.welsalia.common.data.bean.PayChannel.HUIFU_WEPAY);
                }
        }

        // 0x1a is 0x10 | 0x8 | 0x2. For example, a LiveData emission sets only 0x2: 0x2 & 0x1a =
        // 0x2 runs this block, while 0x2 & 0x19 = 0 skips the visibility work.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.oPayChannel
                    viewModelOPayChannel = viewModel.getOPayChannel();
                }
                // Observes the LiveData so each new value reaches onFieldChange(1, ...); a null
                // argument removes the earlier observation.
                updateLiveDataRegistration(1, viewModelOPayChannel);


                // A null LiveData or null value makes both comparisons below false, so both icons
                // get icon_vip_2. The WeChat icon and the enable list both track HUIFU_WEPAY.
                if (viewModelOPayChannel != null) {
                    // read viewModel.oPayChannel.getValue()
                    viewModelPayChannel = viewModelOPayChannel.getValue();
                }


                // read (viewModel.oPayChannel.getValue()) == (PayChannel.ALIPAY)
                jAVA_OBJECT_NULLViewModelPayChannelAlipay = (viewModelPayChannel) == (com.welsalia.common.data.bean.PayChannel.ALIPAY);
                // read (viewModel.oPayChannel.getValue()) == (PayChannel.HUIFU_WEPAY)
                jAVA_OBJECT_NULLViewModelPayChannelHuifuWepay = (viewModelPayChannel) == (com.welsalia.common.data.bean.PayChannel.HUIFU_WEPAY);
        if((dirtyFlags & 0x1aL) != 0) {
            if(jAVA_OBJECT_NULLViewModelPayChannelAlipay) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x1aL) != 0) {
            if(jAVA_OBJECT_NULLViewModelPayChannelHuifuWepay) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }


                // selected channel gets icon_vip_3, the other icon_vip_2
                ivAliAndroidDrawbleViewModelPayChannelAlipayIvAliContextGetResourcesGetDrawableR0dDrawableIcon_vip_3ViewModelPayChannelAlipayIvAliContextGetResourcesGetDrawableR0dDrawableIcon_vip_2 = jAVA_OBJECT_NULLViewModelPayChannelAlipay ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAli.getContext(), R.drawable.icon_vip_3) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAli.getContext(), R.drawable.icon_vip_2);
                ivWechatAndroidDrawbleViewModelPayChannelHuifuWepayIvWechatContextGetResourcesGetDrawableR0dDrawableIcon_vip_3ViewModelPayChannelHuifuWepayIvWechatContextGetResourcesGetDrawableR0dDrawableIcon_vip_2 = jAVA_OBJECT_NULLViewModelPayChannelHuifuWepay ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivWechat.getContext(), R.drawable.icon_vip_3) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivWechat.getContext(), R.drawable.icon_vip_2);
        }

        // Uses the same mask as the block that computes the drawables, so the null defaults never
        // reach the image views.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAli, ivAliAndroidDrawbleViewModelPayChannelAlipayIvAliContextGetResourcesGetDrawableR0dDrawableIcon_vip_3ViewModelPayChannelAlipayIvAliContextGetResourcesGetDrawableR0dDrawableIcon_vip_2);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivWechat, ivWechatAndroidDrawbleViewModelPayChannelHuifuWepayIvWechatContextGetResourcesGetDrawableR0dDrawableIcon_vip_3ViewModelPayChannelHuifuWepayIvWechatContextGetResourcesGetDrawableR0dDrawableIcon_vip_2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // mboundView1 is the HUIFU_WEPAY row and mboundView3 the ALIPAY row. Each is shown only
            // when its channel is in the enable list.
            bindingadapter.ViewBindingAdapters.setVisible(this.mboundView1, viewModelOPayChannelEnableListPayChannelWepay, null, null, null);
            bindingadapter.ViewBindingAdapters.setVisible(this.mboundView3, viewModelOPayChannelEnableListPayChannelAliPay, null, null, null);
        }
        // The row callbacks read mPage only when clicked and depend on neither page nor model, so
        // they are attached only on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {

            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView1, mCallback7, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView3, mCallback8, null);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView5, pageOnClickPayAndroidViewViewOnClickListener, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids are the numbers given when mCallback7 (1) and mCallback8 (2) were built.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // page
                com.alrilor.aibeautycamera.fragment.VipDialogFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;



                // A click that arrives while no page is set calls nothing.
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    // Row mboundView1 selects HUIFU_WEPAY.
                    page.onPayChannelSelected(com.welsalia.common.data.bean.PayChannel.HUIFU_WEPAY);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // page
                com.alrilor.aibeautycamera.fragment.VipDialogFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;



                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    // Row mboundView3 selects ALIPAY.
                    page.onPayChannelSelected(com.welsalia.common.data.bean.PayChannel.ALIPAY);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class VipDialogPageClickListener implements android.view.View.OnClickListener{
        /**
         * The page from the last setValue, read each time a click arrives.
         */
        public com.alrilor.aibeautycamera.fragment.VipDialogFragment value;
        /**
         * Returns null for a null page, so the result can go straight to setOnClick and clear the
         * listener; otherwise it returns this.
         */
        public VipDialogPageClickListener setValue(com.alrilor.aibeautycamera.fragment.VipDialogFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because the listener is handed out only when setValue got a
            // non-null page. The clicked view is then reported to ThinkingDataAutoTrackHelper with
            // an empty string.
            this.value.onViewCreated(arg0); 
            ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }
}
