/*
 * Binds the phone login screen's views to a PhoneLoginViewModel. Observable fields and LiveData of
 * the view model raise bits in a dirty mask, and executeBindings re-reads only the groups whose
 * bits are set, then pushes text, visibility, colours and click handlers into the views. Text
 * typed into the phone and code fields flows back into the view model's ObservableFields through
 * two inverse listeners. Clicks reach the view model through four reusable listener classes, or
 * through numbered callbacks into _internalCallbackOnClick for the QQ and WeChat buttons. Change
 * hooks and setViewModel only mark bits and request a rebind, so views change only when
 * executeBindings runs.
 */
package com.alrilor.aibeautycamera.databinding;

import bindingadapter.ViewBindingAdapters;

import com.alrilor.aibeautycamera.generated.callback.OnClickListener;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.welsalia.common.data.bean.LoginChannel;
import com.welsalia.common.data.bindingadapter.CheckBindingAdapter;
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel;
import com.welsalia.phonelogin.PhoneLoginViewModel;
import com.alrilor.aibeautycamera.R;

import java.util.List;

/**
 * Implements OnClickListener.Listener so that the two numbered callbacks created in the
 * constructor route their clicks back into _internalCallbackOnClick on this instance.
 */
public class ActivityPhoneLoginBindingImpl extends ActivityPhoneLoginBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings find the two views that have ids but no binding tag; it places them at
     * indexes 14 and 15 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Cached listener instances, created on the first rebind that has a non-null view model and
     * then reused by later rebinds through setValue.
     */
    private AgreeClickListener mViewModelOnClickAgreeAndroidViewViewOnClickListener;
    private OneKeyLoginClickListener mViewModelOnClickOneKeyLoginAndroidViewViewOnClickListener;
    private PhoneLoginClickListener mViewModelOnClickPhoneLoginAndroidViewViewOnClickListener;
    private SendCodeClickListener mViewModelOnClickSendCodeAndroidViewViewOnClickListener;
    /**
     * Inverse binding for the phone field: each edit copies the current text into the view model's
     * phone ObservableField. That set notifies slot 2, so a rebind writes the text back. The text
     * adapter skips a value equal to the current text, which keeps the loop from repeating. With
     * no view model, or a null field, the edit is not stored anywhere.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView4);
            PhoneLoginViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            if (viewModel != null) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull) {
                ObservableField<java.lang.String> viewModelOPhone = viewModel.getPhoneNumber();
                if (viewModelOPhone != null) {
                    viewModelOPhone.set(textString);
                }
            }
        }
    };
    /**
     * Same two-way path as the phone field, for the verification code field and the view model's
     * code ObservableField at slot 3.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView5);
            PhoneLoginViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            if (viewModel != null) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull) {
                ObservableField<java.lang.String> viewModelOCode = viewModel.getVerifyCode();
                if (viewModelOCode != null) {
                    viewModelOCode.set(textString);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x80 stand for observed slots 0 to 7, 0x200 for a new view model and 0x400 for a
     * full rebind. Bits from 0x800 up are only raised on executeBindings' local copy. It starts
     * with all bits set, but the constructor's invalidateAll replaces that value with 0x400.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView8;
    /**
     * Callback id 2 serves the WeChat button and id 1 the QQ button; _internalCallbackOnClick
     * tells them apart by that id.
     */
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback5;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 14);
        sViewsWithIds.put(R.id.tv_user, 15);
    }

    public ActivityPhoneLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots hold the tagged views at indexes 0 to 13 plus the two id-only views at 14
        // and 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, matching local field ids 0 to 7 in
        // onFieldChange. The listed views fill the base class's public view fields.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[9]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[11]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[12]
            );
        // Clears the layout tag that the library used to find each view, once that view has been
        // stored.
        this.ivCheckbox.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8];
        this.mboundView8.setTag(null);
        this.onekeyBtn.setTag(null);
        this.qqLogin.setTag(null);
        this.qrbSendCode.setTag(null);
        this.wechatLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        // Both callbacks must exist before the first bind, because that bind attaches them to the
        // QQ and WeChat buttons.
        mCallback5 = new OnClickListener(this, 1);
        // Schedules the first full bind, which runs every group because 0x400 is part of every
        // group mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any bits already pending are covered, because every
                // group mask tests 0x400.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set; there are no included bindings to ask as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the page and view-model ids, so the caller can tell
        // the variable does not belong to this layout.
        boolean variableSet = true;
        if (11 == variableId) {
            setPage((com.alrilor.aibeautycamera.activity.PhoneLoginActivity) variable);
        }
        else if (15 == variableId) {
            setViewModel((com.welsalia.phonelogin.PhoneLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.alrilor.aibeautycamera.activity.PhoneLoginActivity Page) {
        // Only stores the page; no dirty bit is set and no rebind is requested.
        this.mPage = Page;
    }

    @Override
    public void setViewModel(@Nullable PhoneLoginViewModel ViewModel) {
        // Sets 0x200, which every group mask includes, so the next bind reads all values from the
        // new model. Each registration also moves from the old model's fields to the new one's.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration or
        // updateLiveDataRegistration. Each handler marks only its own bit, and only for fieldId 0,
        // which means the whole value changed; any other case returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOIsAgree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOOneKeyLoginIsShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelOPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelOBtnState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelOIsAgree1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelOBtnStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelOPhoneLoginPageIsShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOIsAgree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOIsAgree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOOneKeyLoginIsShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOOneKeyLoginIsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelOPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOCode(androidx.databinding.ObservableField<java.lang.String> ViewModelOCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOBtnState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOBtnState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Second observer on the same agreement LiveData as slot 0. A single change therefore sets
     * both 0x1 and 0x20, updating the checked state and the drawable in the same pass.
     */
    private boolean onChangeViewModelOIsAgree1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOIsAgree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOBtnStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOBtnStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOPhoneLoginPageIsShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOPhoneLoginPageIsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock. Changes that arrive while views are being
        // written set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhoneLoginViewModel viewModel = mViewModel;
        boolean viewModelOIsAgreeGetValue = false;
        boolean viewModelOOneKeyLoginIsShowGetValue = false;
        OneKeyLoginClickListener viewModelOnClickOneKeyLoginListener = null;
        AgreeClickListener viewModelOnClickAgreeListener = null;
        PhoneLoginClickListener viewModelOnClickPhoneLoginListener = null;
        SendCodeClickListener viewModelOnClickSendCodeListener = null;
        boolean isForceBindPhone = false;
        boolean notForceBindPhone = false;
        java.lang.String viewModelLoginText = null;
        java.lang.String oneKeyLoginText = null;
        boolean viewModelHasWeChat = false;
        boolean viewModelHasQQ = false;
        boolean viewModelLoginChannelsNotEmpty = false;
        java.lang.String viewModelOPhoneGet = null;
        java.lang.String viewModelOCodeGet = null;
        boolean viewModelOBtnStateGetValue = false;
        int qrbSendCodeColor = 0;
        Drawable ivCheckboxDrawable = null;
        java.lang.String viewModelOBtnStrGetValue = null;
        boolean viewModelOPhoneLoginPageIsShowGetValue = false;
        boolean viewModelOPhoneLoginPageIsHidden = false;

        // 0x6ff covers every observed bit plus 0x200 and 0x400. When none of these is set, nothing
        // is read and every write below is skipped.
        if ((dirtyFlags & 0x6ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<java.lang.Boolean> viewModelOIsAgree = null;
                if (viewModel != null) {
                    viewModelOIsAgree = viewModel.getAgreementChecked();
                }
                // Moves slot 0's observer onto the current LiveData, or drops it when the model is
                // null. safeUnbox turns a missing value into false, so the checkbox starts
                // unchecked until a value is posted.
                updateLiveDataRegistration(0, viewModelOIsAgree);
                viewModelOIsAgreeGetValue = ViewDataBinding.safeUnbox(viewModelOIsAgree != null ? viewModelOIsAgree.getValue() : null);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<java.lang.Boolean> viewModelOOneKeyLoginIsShow = null;
                if (viewModel != null) {
                    viewModelOOneKeyLoginIsShow = viewModel.getNeedOneKeyLogin();
                }
                updateLiveDataRegistration(1, viewModelOOneKeyLoginIsShow);
                viewModelOOneKeyLoginIsShowGetValue = ViewDataBinding.safeUnbox(viewModelOOneKeyLoginIsShow != null ? viewModelOOneKeyLoginIsShow.getValue() : null);
            }
            // Runs only on a new model or a full bind. The listeners, the force-bind flag and the
            // channel list are read here but not observed, so later changes to them show only
            // after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x600L) != 0) {
                List<LoginChannel> viewModelLoginChannels = null;
                if (viewModel != null) {
                    // With a null view model these stay null, and the click adapters below get
                    // null listeners for the checkbox, login, one-key and send-code views.
                    viewModelOnClickOneKeyLoginListener = (((mViewModelOnClickOneKeyLoginAndroidViewViewOnClickListener == null) ? (mViewModelOnClickOneKeyLoginAndroidViewViewOnClickListener = new OneKeyLoginClickListener()) : mViewModelOnClickOneKeyLoginAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelOnClickAgreeListener = (((mViewModelOnClickAgreeAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAgreeAndroidViewViewOnClickListener = new AgreeClickListener()) : mViewModelOnClickAgreeAndroidViewViewOnClickListener).setValue(viewModel));
                    isForceBindPhone = viewModel.isForceBindPhone();
                    viewModelLoginChannels = viewModel.getLoginChannels();
                    viewModelOnClickPhoneLoginListener = (((mViewModelOnClickPhoneLoginAndroidViewViewOnClickListener == null) ? (mViewModelOnClickPhoneLoginAndroidViewViewOnClickListener = new PhoneLoginClickListener()) : mViewModelOnClickPhoneLoginAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelOnClickSendCodeListener = (((mViewModelOnClickSendCodeAndroidViewViewOnClickListener == null) ? (mViewModelOnClickSendCodeAndroidViewViewOnClickListener = new SendCodeClickListener()) : mViewModelOnClickSendCodeAndroidViewViewOnClickListener).setValue(viewModel));
                }
                if((dirtyFlags & 0x600L) != 0) {
                    // Records which branch of the force-bind choice was taken on the local copy of
                    // the mask.
                    if(isForceBindPhone) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read ViewModel.isForceBindPhone ? "绑定" : "登录"
                viewModelLoginText = ((isForceBindPhone) ? ("绑定") : ("登录"));
                notForceBindPhone = !isForceBindPhone;
                if ((dirtyFlags & 0x4000L) != 0) {
                    if (notForceBindPhone) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // A null list leaves both channel flags false and the empty flag false, so the row
                // is treated as non-empty. With binding not forced, the row shows while both of
                // its buttons stay hidden.
                boolean viewModelLoginChannelsEmpty = false;
                if (viewModelLoginChannels != null) {
                    viewModelHasWeChat = viewModelLoginChannels.contains(LoginChannel.WECHAT);
                    viewModelLoginChannelsEmpty = viewModelLoginChannels.isEmpty();
                    viewModelHasQQ = viewModelLoginChannels.contains(LoginChannel.QQ);
                }
                oneKeyLoginText = ("本机号码一键" + viewModelLoginText);
                viewModelLoginChannelsNotEmpty = !viewModelLoginChannelsEmpty;
                // 0x4000 marks the non-empty branch; the visibility of the third-party row below
                // depends on it.
                if ((dirtyFlags & 0x600L) != 0) {
                    if (viewModelLoginChannelsNotEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<java.lang.String> viewModelOPhone = null;
                if (viewModel != null) {
                    viewModelOPhone = viewModel.getPhoneNumber();
                }
                // Ties slot 2 to the current phone ObservableField so that its changes call
                // onChangeViewModelOPhone.
                updateRegistration(2, viewModelOPhone);
                if (viewModelOPhone != null) {
                    viewModelOPhoneGet = viewModelOPhone.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<java.lang.String> viewModelOCode = null;
                if (viewModel != null) {
                    viewModelOCode = viewModel.getVerifyCode();
                }
                updateRegistration(3, viewModelOCode);
                if (viewModelOCode != null) {
                    viewModelOCodeGet = viewModelOCode.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<java.lang.Boolean> viewModelOBtnState = null;
                if (viewModel != null) {
                    viewModelOBtnState = viewModel.getSendCodeEnabled();
                }
                updateLiveDataRegistration(4, viewModelOBtnState);
                viewModelOBtnStateGetValue = ViewDataBinding.safeUnbox(viewModelOBtnState != null ? viewModelOBtnState.getValue() : null);
                // Records the enabled or disabled branch on the local mask, like the other branch
                // bits.
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelOBtnStateGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Enabled picks one colour resource and disabled the other. The same colour is
                // later used for both the text and the tint.
                qrbSendCodeColor = ViewDataBinding.getColorFromResource(qrbSendCode, viewModelOBtnStateGetValue ? R.color.color_27A4FF : R.color.color_A3A3A3);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<java.lang.Boolean> viewModelOIsAgree1 = null;
                if (viewModel != null) {
                    viewModelOIsAgree1 = viewModel.getAgreementChecked();
                }
                updateLiveDataRegistration(5, viewModelOIsAgree1);
                boolean viewModelOIsAgree1GetValue = ViewDataBinding.safeUnbox(viewModelOIsAgree1 != null ? viewModelOIsAgree1.getValue() : null);
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelOIsAgree1GetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // Uses the checkbox's own context to load the drawable: icon_login_phone_2 when
                // agreed, icon_login_phone_3 otherwise.
                ivCheckboxDrawable = AppCompatResources.getDrawable(ivCheckbox.getContext(), viewModelOIsAgree1GetValue ? R.drawable.icon_login_phone_2 : R.drawable.icon_login_phone_3);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<java.lang.String> viewModelOBtnStr = null;
                if (viewModel != null) {
                    viewModelOBtnStr = viewModel.getSendCodeText();
                }
                updateLiveDataRegistration(6, viewModelOBtnStr);
                // A null LiveData leaves the send-code text null.
                if (viewModelOBtnStr != null) {
                    viewModelOBtnStrGetValue = viewModelOBtnStr.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<java.lang.Boolean> viewModelOPhoneLoginPageIsShow = null;
                if (viewModel != null) {
                    viewModelOPhoneLoginPageIsShow = viewModel.getShowSmsLogin();
                }
                updateLiveDataRegistration(7, viewModelOPhoneLoginPageIsShow);
                viewModelOPhoneLoginPageIsShowGetValue = ViewDataBinding.safeUnbox(viewModelOPhoneLoginPageIsShow != null ? viewModelOPhoneLoginPageIsShow.getValue() : null);
                // Negated visibility. For example, a true value shows mboundView2 and hides
                // mboundView1, while a null or false value does the reverse, so exactly one of the
                // two containers is visible.
                viewModelOPhoneLoginPageIsHidden = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelOPhoneLoginPageIsShowGetValue));
            }
        }

        // third-party login row: shown when channels exist and phone binding is not forced
        boolean thirdPartyLoginVisible = false;
        if ((dirtyFlags & 0x600L) != 0) {
            // Example: channels [WECHAT] with binding not forced sets 0x4000, so the value is
            // notForceBindPhone, which is true; the row shows the WeChat button and hides QQ. With
            // binding forced the row is hidden, mboundView3 shows and mboundView7 hides.
            thirdPartyLoginVisible = viewModelLoginChannelsNotEmpty ? (((dirtyFlags & 0x4000L) != 0) ? notForceBindPhone : false) : false;
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // The drawable and the checked state come from separate slots, 5 and 0, and each is
            // written only when its own bit or a model-wide bit is set.
            ImageViewBindingAdapter.setImageDrawable(this.ivCheckbox, ivCheckboxDrawable);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            CheckBindingAdapter.setChecked(this.ivCheckbox, viewModelOIsAgreeGetValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // Every view that depends on the unobserved model values gets its click handler,
            // visibility and text in this one block.
            ViewBindingAdapters.setOnClick(this.ivCheckbox, viewModelOnClickAgreeListener, null);
            ViewBindingAdapters.setVisible(this.mboundView10, thirdPartyLoginVisible, null, null, null);
            ViewBindingAdapters.setVisible(this.mboundView3, isForceBindPhone, null, null, null);
            ViewBindingAdapters.setVisible(this.mboundView7, notForceBindPhone, null, null, null);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelLoginText);
            ViewBindingAdapters.setOnClick(this.mboundView8, viewModelOnClickPhoneLoginListener, null);
            TextViewBindingAdapter.setText(this.onekeyBtn, oneKeyLoginText);
            ViewBindingAdapters.setOnClick(this.onekeyBtn, viewModelOnClickOneKeyLoginListener, null);
            ViewBindingAdapters.setVisible(this.qqLogin, viewModelHasQQ, null, null, null);
            ViewBindingAdapters.setOnClick(this.qrbSendCode, viewModelOnClickSendCodeListener, null);
            ViewBindingAdapters.setVisible(this.wechatLogin, viewModelHasWeChat, null, null, null);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView1, viewModelOPhoneLoginPageIsHidden, null, null, null);
            ViewBindingAdapters.setVisible(this.mboundView2, viewModelOPhoneLoginPageIsShowGetValue, null, null, null);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // On a full bind, this text is set before the watcher is attached below, so the first
            // value is not written back to the view model.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelOPhoneGet);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Attached only on a full bind, since these handlers do not depend on model values;
            // the QQ and WeChat callbacks read mViewModel only when clicked.
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
            ViewBindingAdapters.setOnClick(this.qqLogin, mCallback5, null);
            ViewBindingAdapters.setOnClick(this.wechatLogin, mCallback6, null);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelOCodeGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // Slot 1's one-key flag shows or hides the one-key button; a null value counts as
            // false and hides it.
            ViewBindingAdapters.setVisible(this.onekeyBtn, viewModelOOneKeyLoginIsShowGetValue, null, null, null);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // The enabled state, the text colour and the tint are updated together, so a disabled
            // button also shows the disabled colour.
            this.qrbSendCode.setEnabled(viewModelOBtnStateGetValue);
            this.qrbSendCode.setTextColor(qrbSendCodeColor);
            ViewBindingAdapters.setTintColor(this.qrbSendCode, qrbSendCodeColor);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // Shows the view model's send-code text on the same button whose enabled state is set
            // above.
            TextViewBindingAdapter.setText(this.qrbSendCode, viewModelOBtnStrGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        WeChatLoginViewModel viewModel = mViewModel;
        // Source id 1 comes from mCallback5 on the QQ button and id 2 from mCallback6 on the
        // WeChat button. The model is read into a local once, so both the null check and the call
        // use the same reference. A null model ignores the click.
        if (sourceId == 1) {
                if (viewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    viewModel.loginWithChannel(LoginChannel.QQ);
                }
        }
        else if (sourceId == 2) {
            // viewModel != null
            if (viewModel != null) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull) {
                viewModel.loginWithChannel(LoginChannel.WECHAT);
            }
        }
    }
    // Listeners
    public static class OneKeyLoginClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced on each rebind with a non-null
         * view model.
         */
        public PhoneLoginViewModel value;
        /**
         * Returns null for a null model, so the click adapter clears the handler instead of
         * attaching one that would dereference null.
         */
        public OneKeyLoginClickListener setValue(PhoneLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the model first, then reports it to the auto-track helper with
            // an empty label; the other three listeners follow the same order.
            this.value.switchToOneKeyLogin(arg0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(arg0,"");
        }
    }
    /**
     * Forwards checkbox clicks to onClickAgree, reusing the same setValue rule that turns a null
     * model into a null listener.
     */
    public static class AgreeClickListener implements android.view.View.OnClickListener{
        public PhoneLoginViewModel value;
        public AgreeClickListener setValue(PhoneLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAgree(arg0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(arg0,"");
        }
    }
    /**
     * Attached to the login button, whose label follows the force-bind flag; forwards to
     * submitPhoneLogin.
     */
    public static class PhoneLoginClickListener implements android.view.View.OnClickListener{
        public PhoneLoginViewModel value;
        public PhoneLoginClickListener setValue(PhoneLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.submitPhoneLogin(arg0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(arg0,"");
        }
    }
    /**
     * Attached to the send-code button; forwards to requestVerifyCode. While the model reports
     * sending as disabled, the button is set disabled.
     */
    public static class SendCodeClickListener implements android.view.View.OnClickListener{
        public PhoneLoginViewModel value;
        public SendCodeClickListener setValue(PhoneLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.requestVerifyCode(arg0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(arg0,"");
        }
    }
}
