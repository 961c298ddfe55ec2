/*
 * Binds the mine tab layout to a TabMineFragment page and a TabMineVm view model. It holds the
 * views found in a 29-slot bindings array, wires fourteen click listener classes and renders user,
 * VIP, points and sign state from four LiveData values. Each listener forwards to a fragment
 * method and then records the click with ThinkingDataAutoTrackHelper. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags and ask for a rebind; executeBindings later takes and
 * clears those bits under the lock, recomputes only the sections whose bits are set, and pushes
 * the results to the views. Bits 0x1 to 0x8 stand for the four LiveData slots, 0x10 for the page,
 * 0x20 for the view model and 0x40 for a full invalidation.
 */
package com.alrilor.aibeautycamera.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;


import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.welsalia.common.data.bean.User;
import com.alrilor.aibeautycamera.R;
import com.alrilor.aibeautycamera.fragment.TabMineFragment;
import com.alrilor.aibeautycamera.utils.ViewBindingAdapters;
import com.alrilor.aibeautycamera.vm.TabMineVm;

/**
 * Keeps one listener instance per click type. Each is created the first time a rebind runs with a
 * page, and later rebinds point the same object at whatever page is current.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps three views that have ids but no bound expressions to slots 26, 27 and 28 of the
        // bindings array; the private constructor hands those slots to the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivVipType, 26);
        sViewsWithIds.put(R.id.signView, 27);
        sViewsWithIds.put(R.id.tvVersion, 28);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The number in each mboundView name is the view's index in the bindings array. Index 5 has no
     * field here because that TextView becomes the superclass tvUserName.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.qmuiteam.qmui.widget.QMUIRadiusImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Each starts null and is filled lazily in executeBindings, only when a page is set; after
     * that the same object is re-bound instead of replaced.
     */
    private ClearCacheClickListener mClearCacheClickListener;
    private AccountSettingClickListener mAccountSettingClickListener;
    private ContactClickListener mContactClickListener;
    private CreateClickListener mCreateClickListener;
    private FeedbackClickListener mFeedbackClickListener;
    private LoginClickListener mLoginClickListener;
    private PrivacyListClickListener mPrivacyListClickListener;
    private RecordNumClickListener mRecordNumClickListener;
    private ReportClickListener mReportClickListener;
    private TestClickListener mTestClickListener;
    private UpdateClickListener mUpdateClickListener;
    private VipClickListener mVipClickListener;
    private PointsRecordClickListener mPointsRecordClickListener;
    private SignClickListener mSignClickListener;

    /**
     * Clicks go to the page's onContactClick and are then tracked with an empty label. Every
     * listener class below follows this forward-then-track order.
     */
    public static class ContactClickListener implements android.view.View.OnClickListener {
        public TabMineFragment value;

        /**
         * Returns null for a null page, so executeBindings can hand the result straight to
         * setOnClick and clear the handler.
         */
        public ContactClickListener bind(TabMineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Needs value to be non-null; executeBindings only attaches this listener after bind
            // returned it, which happens only for a non-null page.
            value.onContactClick(arg0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }

    /**
     * Clicks go to onVipClick; executeBindings attaches this listener to the FrameLayout
     * mboundView8.
     */
    public static class VipClickListener implements android.view.View.OnClickListener {
        public TabMineFragment value;

        public VipClickListener bind(TabMineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onVipClick(arg0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }

    /**
     * Clicks go to the page's onCancelAccountClick; executeBindings attaches this listener to
     * mboundView16.
     */
    public static class AccountSettingClickListener implements android.view.View.OnClickListener {
        public TabMineFragment value;

        public AccountSettingClickListener bind(TabMineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onCancelAccountClick(arg0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }

    /**
     * Clicks go to onFeedbackClick; executeBindings attaches this listener to mboundView15.
     */
    public static class FeedbackClickListener implements android.view.View.OnClickListener {
        public TabMineFragment value;

        public FeedbackClickListener bind(TabMineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onFeedbackClick(arg0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }

    /**
     * Clicks go to onPushTestClick; executeBindings attaches this listener to mboundView20.
     */
    public static class TestClickListener implements android.view.View.OnClickListener {
        public TabMineFragment value;

        public TestClickListener bind(TabMineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onPushTestClick(arg0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }

    /**
     * Clicks go to onPrivacyListClick; executeBindings attaches this listener to mboundView18.
     */
    public static class PrivacyListClickListener implements android.view.View.OnClickListener {
        public TabMineFragment value;

        public PrivacyListClickListener bind(TabMineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onPrivacyListClick(arg0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }

    /**
     * Clicks go to onSignClick; executeBindings attaches this listener to the ImageView
     * mboundView3, whose visibility follows the isShowSign value.
     */
    public static class SignClickListener implements android.view.View.OnClickListener {
        public TabMineFragment value;

        public SignClickListener bind(TabMineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onSignClick(arg0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }

    public static class RecordNumClickListener implements android.view.View.OnClickListener {
        public TabMineFragment value;

        public RecordNumClickListener bind(TabMineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // RecordNum clicks go to onIcpRecordClick, and all four views bound in executeBindings
            // share this listener.
            value.onIcpRecordClick(arg0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }

    /**
     * Clicks go to onCreateResultClick; executeBindings attaches this listener to mboundView12.
     */
    public static class CreateClickListener implements android.view.View.OnClickListener {
        public TabMineFragment value;

        public CreateClickListener bind(TabMineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onCreateResultClick(arg0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }

    /**
     * Clicks go to onPointsClick; executeBindings attaches this listener to mboundView13.
     */
    public static class PointsRecordClickListener implements android.view.View.OnClickListener {
        public TabMineFragment value;

        public PointsRecordClickListener bind(TabMineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onPointsClick(arg0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }

    /**
     * Clicks go to onClearCacheClick; executeBindings attaches this listener to mboundView17.
     */
    public static class ClearCacheClickListener implements android.view.View.OnClickListener {
        public TabMineFragment value;

        public ClearCacheClickListener bind(TabMineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onClearCacheClick(arg0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }

    /**
     * Clicks go to the page's onIdCardCheckClick; executeBindings attaches this listener to
     * mboundView21.
     */
    public static class ReportClickListener implements android.view.View.OnClickListener {
        public TabMineFragment value;

        public ReportClickListener bind(TabMineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onIdCardCheckClick(arg0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }

    /**
     * Clicks go to onUpdateClick; executeBindings attaches this listener to mboundView19.
     */
    public static class UpdateClickListener implements android.view.View.OnClickListener {
        public TabMineFragment value;

        public UpdateClickListener bind(TabMineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onUpdateClick(arg0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }

    /**
     * Clicks go to onLoginClick; executeBindings attaches this listener to mboundView1, the
     * container that is shown only when there is no user.
     */
    public static class LoginClickListener implements android.view.View.OnClickListener {
        public TabMineFragment value;

        public LoginClickListener bind(TabMineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onLoginClick(arg0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows the value to 0x40. Every read and write of this field after that
     * happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings scans the inflated root into a 29-slot array, using sViewsWithIds for views that
     * have only ids, and the private constructor then picks its views from that array.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four LiveData slots, 0 to 3, that updateLiveDataRegistration and
        // onFieldChange use. Slots 26, 5, 27 and 28 become the superclass view fields, among them
        // the MineSignView and tvUserName.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[26]
            , (com.alrilor.aibeautycamera.view.MineSignView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            );
        // Each captured view has its layout tag cleared once it is held in a field; the same is
        // done below for tvUserName, which the superclass holds.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvUserName.setTag(null);
        // Tags the root with this binding, then marks everything dirty so the first
        // executeBindings fills every view and attaches every listener.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x40 alone is part of every mask that
                // executeBindings tests on the snapshot, so every section runs, including the
                // one-time hide of mboundView21.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether from a setter, a LiveData change or
            // invalidateAll; executeBindings resets the field to 0 as its first step.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 11 selects the page and 15 the view model. Any other id leaves state
        // untouched and returns false, and an object of the wrong type fails the cast.
        if (11 == variableId) {
            setPage((com.alrilor.aibeautycamera.fragment.TabMineFragment) variable);
        }
        else if (15 == variableId) {
            setViewModel((com.alrilor.aibeautycamera.vm.TabMineVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.alrilor.aibeautycamera.fragment.TabMineFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x10 is tested only by the listener sections (mask 0x50). A new page therefore
            // re-wires the clicks without re-reading any LiveData or recomputing texts.
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id 11 that setVariable maps to the page, so observers of this binding hear
        // about the new page.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.alrilor.aibeautycamera.vm.TabMineVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every data mask (0x61, 0x62, 0x64, 0x68), so a new view model
            // re-reads and re-registers all four LiveData values but leaves the listeners alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local slot number, which matches the slot passed to
        // updateLiveDataRegistration for each LiveData; an unknown slot returns false and sets no
        // bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPointsExpiredTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOUser((androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.User>) object, fieldId);
            case 2 :
                return onChangeViewModelMPoints((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowSign((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPointsExpiredTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPointsExpiredTime, int fieldId) {
        // Only field id 0, a change of the whole value, sets bit 0x1 and returns true to report
        // the binding dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOUser(androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.User> ViewModelOUser, int fieldId) {
        // Same pattern as above for the user LiveData, which uses bit 0x2 and drives the whole
        // user section of executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPoints(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMPoints, int fieldId) {
        // Same pattern for the points LiveData, bit 0x4, which drives only the points text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSign(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowSign, int fieldId) {
        // Same pattern for the sign LiveData, bit 0x8, which drives only the visibility of the
        // sign entry.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost. The pass then adds
        // branch bits 0x80 to 0x10000 to the local copy only.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both fields once so the whole pass works with one consistent page and view model
        // pair.
        TabMineFragment page = mPage;
        TabMineVm viewModel = mViewModel;
        SignClickListener signClick = null;
        VipClickListener vipClick = null;
        ReportClickListener reportClick = null;
        AccountSettingClickListener accountSettingClick = null;
        FeedbackClickListener feedbackClick = null;
        ContactClickListener contactClick = null;
        TestClickListener testClick = null;
        ClearCacheClickListener clearCacheClick = null;
        PrivacyListClickListener privacyListClick = null;
        UpdateClickListener updateClick = null;
        PointsRecordClickListener pointsRecordClick = null;
        CreateClickListener createClick = null;
        LoginClickListener loginClick = null;
        RecordNumClickListener recordNumClick = null;

        // Listeners are bound only when page is set and page or a full rebind is dirty. If page is
        // null, every local stays null, and the setOnClick block below then sets null listeners on all
        // views.
        if ((dirtyFlags & 0x50L) != 0 && page != null) {
            // Each listener is created at most once; later passes only call bind again, which
            // swaps the page reference the listener holds.
            if (mReportClickListener == null) {
                mReportClickListener = new ReportClickListener();
            }
            reportClick = mReportClickListener.bind(page);
            if (mClearCacheClickListener == null) {
                mClearCacheClickListener = new ClearCacheClickListener();
            }
            clearCacheClick = mClearCacheClickListener.bind(page);
            if (mPrivacyListClickListener == null) {
                mPrivacyListClickListener = new PrivacyListClickListener();
            }
            privacyListClick = mPrivacyListClickListener.bind(page);
            if (mPointsRecordClickListener == null) {
                mPointsRecordClickListener = new PointsRecordClickListener();
            }
            pointsRecordClick = mPointsRecordClickListener.bind(page);
            if (mVipClickListener == null) {
                mVipClickListener = new VipClickListener();
            }
            vipClick = mVipClickListener.bind(page);
            if (mRecordNumClickListener == null) {
                mRecordNumClickListener = new RecordNumClickListener();
            }
            recordNumClick = mRecordNumClickListener.bind(page);
            if (mLoginClickListener == null) {
                mLoginClickListener = new LoginClickListener();
            }
            loginClick = mLoginClickListener.bind(page);
            if (mContactClickListener == null) {
                mContactClickListener = new ContactClickListener();
            }
            contactClick = mContactClickListener.bind(page);
            if (mTestClickListener == null) {
                mTestClickListener = new TestClickListener();
            }
            testClick = mTestClickListener.bind(page);
            if (mAccountSettingClickListener == null) {
                mAccountSettingClickListener = new AccountSettingClickListener();
            }
            accountSettingClick = mAccountSettingClickListener.bind(page);
            if (mSignClickListener == null) {
                mSignClickListener = new SignClickListener();
            }
            signClick = mSignClickListener.bind(page);
            if (mFeedbackClickListener == null) {
                mFeedbackClickListener = new FeedbackClickListener();
            }
            feedbackClick = mFeedbackClickListener.bind(page);
            if (mUpdateClickListener == null) {
                mUpdateClickListener = new UpdateClickListener();
            }
            updateClick = mUpdateClickListener.bind(page);
            if (mCreateClickListener == null) {
                mCreateClickListener = new CreateClickListener();
            }
            createClick = mCreateClickListener.bind(page);
        }

        boolean pointsExpiredTimeEmpty = false;
        User user = null;
        boolean isShowSign = false;
        String pointsText = null;
        boolean userNull = false;
        boolean userNotNull = false;
        boolean isVip = false;
        String nickName = null;
        String username = null;
        String avatarUrl = null;
        String pointsExpiredTime = null;
        String vipButtonText = null;
        String vipHint = null;
        Drawable userNameDrawable = null;

        // Mask 0x6f covers the four LiveData bits, the view model and a full rebind, but not the
        // page, so a page change alone skips every LiveData read.
        if ((dirtyFlags & 0x6fL) != 0) {
            // The expiry-time section runs for its own bit 0x1, a new view model or a full rebind.
            if ((dirtyFlags & 0x61L) != 0) {
                MutableLiveData<String> viewModelPointsExpiredTime = null;
                if (viewModel != null) {
                    viewModelPointsExpiredTime = viewModel.getExpireTime();
                }
                // Points slot 0 at the current LiveData, or at nothing when the view model is
                // null, so only the LiveData of the present view model marks this binding dirty.
                updateLiveDataRegistration(0, viewModelPointsExpiredTime);
                if (viewModelPointsExpiredTime != null) {
                    pointsExpiredTime = viewModelPointsExpiredTime.getValue();
                }
                // compared by value, so an empty string made at run time counts as empty too
                pointsExpiredTimeEmpty = "".equals(pointsExpiredTime);
                // Exactly one of 0x10000 (empty) or 0x8000 (not empty) is added. A null value does
                // not equal the empty string, so it takes the 0x8000 branch.
                if (pointsExpiredTimeEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                MutableLiveData<User> viewModelOUser = null;
                if (viewModel != null) {
                    viewModelOUser = viewModel.getUserLiveData();
                }
                updateLiveDataRegistration(1, viewModelOUser);
                if (viewModelOUser != null) {
                    user = viewModelOUser.getValue();
                }
                // These two flags control opposite containers: mboundView1 is shown when there is
                // no user and mboundView2 when there is one.
                userNull = user == null;
                userNotNull = user != null;
                dirtyFlags |= userNull ? 0x100L : 0x80L;
                // With no user, every field stays null and isVip stays false, so a missing user is
                // shown with the non-VIP texts.
                if (user != null) {
                    nickName = user.getNickName();
                    username = user.getUsername();
                    avatarUrl = user.getAvatarUrl();
                    isVip = user.getMStatus();
                }
                // Only the VIP branch adds 0x4000, and that bit is what later lets the pass build
                // the line with the VIP expiry date.
                if (isVip) {
                    dirtyFlags |= 0x400L | 0x1000L | 0x4000L;
                } else {
                    dirtyFlags |= 0x200L | 0x800L | 0x2000L;
                }
                // The name's end drawable is icon_mine_2 when there is no user and
                // background_translate otherwise.
                userNameDrawable = AppCompatResources.getDrawable(tvUserName.getContext(),
                        userNull ? R.drawable.icon_mine_2 : R.drawable.background_translate);
                // Both texts pick one of two fixed strings, depending only on isVip.
                vipButtonText = isVip ? "立即续费" : "开通会员";
                vipHint = isVip ? "尊贵的VIP用户您好!" : "开通尊享会员更多权益";
            }
            if ((dirtyFlags & 0x64L) != 0) {
                MutableLiveData<Integer> viewModelMPoints = null;
                if (viewModel != null) {
                    viewModelMPoints = viewModel.getPoints();
                }
                // Registers slot 2 in the same way as the expiry time, so only the current view
                // model's points LiveData is observed.
                updateLiveDataRegistration(2, viewModelMPoints);
                // String.valueOf on the boxed Integer turns 120 into "120"; a missing LiveData or
                // a null value turns into the text "null".
                pointsText = "" + String.valueOf(viewModelMPoints != null ? viewModelMPoints.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                MutableLiveData<Boolean> viewModelIsShowSign = null;
                if (viewModel != null) {
                    viewModelIsShowSign = viewModel.getRewardUnlocked();
                }
                updateLiveDataRegistration(3, viewModelIsShowSign);
                // safeUnbox turns a null Boolean into false, so the sign entry stays hidden until
                // the value is true.
                isShowSign = ViewDataBinding.safeUnbox(viewModelIsShowSign != null ? viewModelIsShowSign.getValue() : null);
            }
        }

        String vipDateText = null;
        // Runs only when the user section found a VIP. It appends the first ten characters of the
        // user's expiry time to the fixed prefix, so that value must be at least ten characters
        // long.
        if ((dirtyFlags & 0x4000L) != 0) {
            String expireTime = null;
            if (user != null) {
                expireTime = user.getExpireTime();
            }
            vipDateText = "会员到期日期: " + (expireTime != null ? expireTime.substring(0, 10) : null);
        }
        // Built only when 0x8000 was added, meaning the points expiry time was not empty. It cuts
        // the value to ten characters in the same way and has the same length precondition.
        String pointsExpiredText = (dirtyFlags & 0x8000L) != 0
                ? "积分到期日：" + (pointsExpiredTime != null ? pointsExpiredTime.substring(0, 10) : null) : null;
        // For a non-VIP user, the date line is replaced by a fixed string. When the user section
        // did not run, the value is dropped, and that is harmless because the setText calls below
        // use the same 0x62 mask.
        if ((dirtyFlags & 0x62L) != 0) {
            if (!isVip) {
                vipDateText = "升级纯净尊享版享受更多专属特权";
            }
        } else {
            vipDateText = null;
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // An empty expiry time gives an empty text, so mboundView7 is cleared instead of
            // showing the prefix alone.
            if (pointsExpiredTimeEmpty) {
                pointsExpiredText = "";
            }
        } else {
            pointsExpiredText = null;
        }

        // All of these views come from the one user snapshot read above, so they are updated
        // together. The avatar falls back to icon_mine_1, and setUserName receives both username
        // and nickName.
        if ((dirtyFlags & 0x62L) != 0) {
            bindingadapter.ViewBindingAdapters.setVisible(this.mboundView1, userNull, null, null, null);
            TextViewBindingAdapter.setText(this.mboundView10, vipButtonText);
            TextViewBindingAdapter.setText(this.mboundView11, vipDateText);
            bindingadapter.ViewBindingAdapters.setVisible(this.mboundView2, userNotNull, null, null, null);
            bindingadapter.ViewBindingAdapters.bindImageUrl(this.mboundView4, avatarUrl,
                    AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.icon_mine_1), null);
            TextViewBindingAdapter.setText(this.mboundView9, vipHint);
            TextViewBindingAdapter.setDrawableEnd(this.tvUserName, userNameDrawable);
            ViewBindingAdapters.setUserName(this.tvUserName, username, nickName);
        }
        // Maps the listeners to views: login on the container mboundView1, sign on the ImageView
        // mboundView3, VIP on the FrameLayout mboundView8, and the other listeners on TextViews 12
        // to 25.
        if ((dirtyFlags & 0x50L) != 0) {
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView1, loginClick, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView12, createClick, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView13, pointsRecordClick, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView14, contactClick, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView15, feedbackClick, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView16, accountSettingClick, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView17, clearCacheClick, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView18, privacyListClick, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView19, updateClick, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView20, testClick, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView21, reportClick, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView22, recordNumClick, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView23, recordNumClick, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView24, recordNumClick, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView25, recordNumClick, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView3, signClick, null);
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView8, vipClick, null);
        }
        // Runs only on a full invalidation: mboundView21 is always hidden
        // (View.GONE), even though a report listener is bound to it.
        if ((dirtyFlags & 0x40L) != 0) {
            bindingadapter.ViewBindingAdapters.bindVisibility(this.mboundView21, View.GONE);
        }
        // The sign entry's visibility follows isShowSign, which is false whenever the LiveData or
        // its value is null.
        if ((dirtyFlags & 0x68L) != 0) {
            bindingadapter.ViewBindingAdapters.setVisible(this.mboundView3, isShowSign, null, null, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Written only when the points mask matches, so other passes leave the current points
            // text as it is.
            TextViewBindingAdapter.setText(this.mboundView6, pointsText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Receives an empty string for an empty expiry time, and the prefix plus the date
            // otherwise.
            TextViewBindingAdapter.setText(this.mboundView7, pointsExpiredText);
        }
    }
}
