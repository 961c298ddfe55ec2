/*
 * Binds the layout declared by FragmentVipObBinding to a VipObFragment page and an
 * AhzyVipViewModel. Whether HUIFU_WEPAY and ALIPAY are in the model's observable enable list
 * decides each row's visibility. The model's selected-channel LiveData picks icon_vip_3 or
 * icon_vip_2 for each channel icon. Row clicks call the page's pay with that row's channel, and
 * mboundView5's click calls onBottomViewCreated. Every change first becomes a bit in mDirtyFlags,
 * and the scheduled executeBindings pass consumes those bits, refreshing only the view groups tied
 * to them.
 */
package com.alrilor.aibeautycamera.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.alrilor.aibeautycamera.R;

public class FragmentVipObBindingImpl extends FragmentVipObBinding implements com.alrilor.aibeautycamera.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views with no binding tag land in slots 6 to 8 of the bindings array; tagged views
     * fill slots 0 to 5.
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
     * Row whose click calls page.pay(HUIFU_WEPAY) through source id 1; its visibility input is
     * HUIFU_WEPAY's membership in the enable list.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Row whose click calls page.pay(ALIPAY) through source id 2; its visibility input is ALIPAY's
     * membership in the enable list.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Text view whose click listener wraps the page and is rebuilt whenever the page changes.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private VipObPageClickListener mPageOnClickPayAndroidViewViewOnClickListener;

    /**
     * Bit meanings: 0x1 enable-list change, 0x2 selected-channel change, 0x4 new page, 0x8 new
     * view model, 0x10 rebind everything. The initial -1 never reaches executeBindings, because
     * the constructor's invalidateAll overwrites it.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * mapBindings walks the root's view tree into a 9-slot array, placing tagged views by tag
     * index and the sViewsWithIds views by id.
     */
    public FragmentVipObBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 2 covers the list (id 0) and the LiveData (id 1). The superclass
     * stores slots 4, 2, 6, 8 and 7 as ivAli, ivWechat, priceRv, tvProtocol and tvYearVipDes, in
     * that order.
     */
    private FragmentVipObBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Removes the tags mapBindings relied on, so the views' tags do not keep holding binding
        // markers.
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
        // Registers this binding on the root, so a later bind lookup on it finds this instance.
        setRootTag(root);
        // listeners
        mCallback4 = new com.alrilor.aibeautycamera.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.alrilor.aibeautycamera.generated.callback.OnClickListener(this, 1);
        // The flags become 0x10, which every mask in executeBindings contains, so the first pass
        // binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A plain assignment is enough, because 0x10 already covers every block and any other
        // pending bit would be redundant.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true after any setter or observed change until executeBindings zeroes the flags.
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
        // Ids 11 and 15 match the notifyPropertyChanged ids used by setPage and setViewModel.
        // Unknown ids return false and leave the binding untouched.
        if (11 == variableId) {
            setPage((com.alrilor.aibeautycamera.fragment.VipObFragment) variable);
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
    public void setPage(@Nullable com.alrilor.aibeautycamera.fragment.VipObFragment Page) {
        // Bit 0x4 feeds only mask 0x14, so a new page rebuilds mboundView5's listener and nothing
        // else; the row callbacks already read mPage at click time.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.welsalia.common.module.mine.vip.AhzyVipViewModel ViewModel) {
        // Bit 0x8 is in masks 0x19 and 0x1a, so observers move to the new model's list and
        // LiveData, and visibility and icons are recomputed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids come from updateRegistration(0, ...) and updateLiveDataRegistration(1,
        // ...) in executeBindings; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOPayChannelEnableList((androidx.databinding.ObservableArrayList<com.welsalia.common.data.bean.PayChannel>) object, fieldId);
            case 1 :
                return onChangeViewModelOPayChannel((androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.PayChannel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOPayChannelEnableList(androidx.databinding.ObservableArrayList<com.welsalia.common.data.bean.PayChannel> ViewModelOPayChannelEnableList, int fieldId) {
        // Only a whole-object change (fieldId 0) counts. Returning true makes the base class
        // schedule a pass that runs the 0x19 visibility blocks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOPayChannel(androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.PayChannel> ViewModelOPayChannel, int fieldId) {
        // Bit 0x2 appears in mask 0x1a alone, so a selected-channel change touches only the two
        // icons.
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
        // Snapshot, then reset, under the lock. A change landing mid-pass sets new bits and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable ivWechatAndroidDrawbleViewModelPayChannelHuifuWepayIvWechatContextGetResourcesGetDrawableR0dDrawableIcon_vip_3ViewModelPayChannelHuifuWepayIvWechatContextGetResourcesGetDrawableR0dDrawableIcon_vip_2 = null;
        androidx.databinding.ObservableArrayList<com.welsalia.common.data.bean.PayChannel> viewModelOPayChannelEnableList = null;
        boolean viewModelOPayChannelEnableListPayChannelAliPay = false;
        boolean viewModelOPayChannelEnableListPayChannelWepay = false;
        android.graphics.drawable.Drawable ivAliAndroidDrawbleViewModelPayChannelAlipayIvAliContextGetResourcesGetDrawableR0dDrawableIcon_vip_3ViewModelPayChannelAlipayIvAliContextGetResourcesGetDrawableR0dDrawableIcon_vip_2 = null;
        boolean jAVA_OBJECT_NULLViewModelPayChannelAlipay = false;
        androidx.lifecycle.LiveData<com.welsalia.common.data.bean.PayChannel> viewModelOPayChannel = null;
        com.alrilor.aibeautycamera.fragment.VipObFragment page = mPage;
        com.welsalia.common.data.bean.PayChannel viewModelPayChannel = null;
        VipObPageClickListener pageOnClickPayAndroidViewViewOnClickListener = null;
        com.welsalia.common.module.mine.vip.AhzyVipViewModel viewModel = mViewModel;
        boolean jAVA_OBJECT_NULLViewModelPayChannelHuifuWepay = false;


        // Mask 0x14 = 0x10 | 0x4. For example, after setViewModel alone (0x8), 0x8 & 0x14 = 0, so
        // the bottom listener is left alone.
        if ((dirtyFlags & 0x14L) != 0) {
            if (page != null) {
                // read page.onBottomViewCreated(View)
                if (mPageOnClickPayAndroidViewViewOnClickListener == null) {
                    mPageOnClickPayAndroidViewViewOnClickListener = new VipObPageClickListener();
                }
                // One listener instance is kept and its page swapped. With a null page the local
                // stays null, and mboundView5 is given null below.
                pageOnClickPayAndroidViewViewOnClickListener = mPageOnClickPayAndroidViewViewOnClickListener.setValue(page);
            }
        }

        // Mask 0x19 = 0x10 | 0x8 | 0x1: full invalidate, new view model or list change.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.oPayChannelEnableList
                    viewModelOPayChannelEnableList = viewModel.getOPayChannelEnableList();
                }
                // Called even with a null list, so observation of a previous list is dropped.
                // Changes to the current list return as onFieldChange(0, ...).
                updateRegistration(0, viewModelOPayChannelEnableList);


                // No model or no list leaves both membership flags false for the two rows.
                if(viewModelOPayChannelEnableList != null) {
                    // read viewModel.oPayChannelEnableList.contains(PayChannel.ALIPAY)
                    viewModelOPayChannelEnableListPayChannelAliPay = viewModelOPayChannelEnableList.contains(com.welsalia.common.data.bean.PayChannel.ALIPAY);
                    // read viewModel.oPayChannelEnableList.contains(PayChannel.HUIFU_WEPAY), the channel the row pays with
                    viewModelOPayChannelEnableListPayChannelWepay = viewModelOPayChannelEnableList.contains(com.welsalia.common.data.bean.PayChannel.HUIFU_WEPAY);
                }
        }

        // Mask 0x1a = 0x10 | 0x8 | 0x2. For example, a LiveData update alone (0x2) passes here but
        // fails 0x19 and 0x14, so only the icons change.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.oPayChannel
                    viewModelOPayChannel = viewModel.getOPayChannel();
                }
                // Ties the LiveData to local field 1, so each new value calls onFieldChange(1,
                // ...); null removes the earlier observation.
                updateLiveDataRegistration(1, viewModelOPayChannel);


                // A null LiveData or value makes both comparisons false, so both icons get
                // icon_vip_2. The WeChat icon and the list check both track HUIFU_WEPAY.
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

        // Guarded by the same mask that computed the drawables, so the null initial values are
        // never applied.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAli, ivAliAndroidDrawbleViewModelPayChannelAlipayIvAliContextGetResourcesGetDrawableR0dDrawableIcon_vip_3ViewModelPayChannelAlipayIvAliContextGetResourcesGetDrawableR0dDrawableIcon_vip_2);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivWechat, ivWechatAndroidDrawbleViewModelPayChannelHuifuWepayIvWechatContextGetResourcesGetDrawableR0dDrawableIcon_vip_3ViewModelPayChannelHuifuWepayIvWechatContextGetResourcesGetDrawableR0dDrawableIcon_vip_2);
        }
        // Uses the same mask as the list read, so the flags passed here are this pass's values.
        if ((dirtyFlags & 0x19L) != 0) {

            // setVisible gets HUIFU_WEPAY membership for mboundView1 and ALIPAY membership for
            // mboundView3.
            bindingadapter.ViewBindingAdapters.setVisible(this.mboundView1, viewModelOPayChannelEnableListPayChannelWepay, null, null, null);
            bindingadapter.ViewBindingAdapters.setVisible(this.mboundView3, viewModelOPayChannelEnableListPayChannelAliPay, null, null, null);
        }
        // The row callbacks are fixed objects that look up mPage on each click, so they are
        // attached only on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {

            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView1, mCallback3, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView3, mCallback4, null);
        }
        // Follows the page mask; a null page passes a null listener.
        if ((dirtyFlags & 0x14L) != 0) {

            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView5, pageOnClickPayAndroidViewViewOnClickListener, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1 and 2 are the ids passed when mCallback3 and mCallback4 were created.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // page
                com.alrilor.aibeautycamera.fragment.VipObFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;



                // With no page at click time, nothing is called.
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    // mboundView1 pays with HUIFU_WEPAY.
                    page.pay(com.welsalia.common.data.bean.PayChannel.HUIFU_WEPAY);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // page
                com.alrilor.aibeautycamera.fragment.VipObFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;



                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    // mboundView3 pays with ALIPAY.
                    page.pay(com.welsalia.common.data.bean.PayChannel.ALIPAY);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class VipObPageClickListener implements android.view.View.OnClickListener{
        public com.alrilor.aibeautycamera.fragment.VipObFragment value;
        /**
         * A null page gives a null result, letting the caller clear mboundView5's listener in one
         * step; otherwise it returns this.
         */
        public VipObPageClickListener setValue(com.alrilor.aibeautycamera.fragment.VipObFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value cannot be null here, since the listener is handed out only when setValue got a
            // non-null page. The click is then reported to ThinkingDataAutoTrackHelper with an
            // empty string.
            this.value.onBottomViewCreated(arg0); 
            ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }
}
