/*
 * Exposes the phone login page's views as final fields and keeps two bindable variables, the page
 * and its view model, for the layout's expressions. The setters are abstract, so the
 * layout-specific subclass decides how a new value is stored and applied. The getters just return
 * the stored field. Every inflate overload reaches inflateInternal with
 * R.layout.activity_phone_login and uses the default component when none is passed.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.alrilor.aibeautycamera.R;
import com.alrilor.aibeautycamera.activity.PhoneLoginActivity;
import com.welsalia.phonelogin.PhoneLoginViewModel;

/**
 * Base binding for activity_phone_login: the views the page reads, and the page and viewModel
 * variables that ActivityPhoneLoginBindingImpl binds.
 */
public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final QMUIRoundButton onekeyBtn;

  @NonNull
  public final QMUIRoundFrameLayout qqLogin;

  @NonNull
  public final QMUIRoundButton qrbSendCode;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final QMUIRoundLinearLayout wechatLogin;

  /**
   * Null until setPage runs; getPage returns it as is.
   */
  @Bindable
  protected PhoneLoginActivity mPage;

  /**
   * Null until setViewModel runs, so getViewModel can return null.
   */
  @Bindable
  protected PhoneLoginViewModel mViewModel;

  /**
   * The views come in alphabetical order of their ids, from imgLogo through wechatLogin, not in
   * layout order, so a subclass must pass each one in its matching slot.
   */
  protected ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo, ImageView ivCheckbox, QMUIRoundButton onekeyBtn,
      QMUIRoundFrameLayout qqLogin, QMUIRoundButton qrbSendCode, TextView tvUser,
      QMUIRoundLinearLayout wechatLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.ivCheckbox = ivCheckbox;
    this.onekeyBtn = onekeyBtn;
    this.qqLogin = qqLogin;
    this.qrbSendCode = qrbSendCode;
    this.tvUser = tvUser;
    this.wechatLogin = wechatLogin;
  }

  /**
   * Abstract, so the subclass stores the page and applies it to the layout.
   */
  public abstract void setPage(@Nullable PhoneLoginActivity page);

  @Nullable
  public PhoneLoginActivity getPage() {
    return mPage;
  }

  /**
   * As with setPage, the subclass stores the view model and applies it.
   */
  public abstract void setViewModel(@Nullable PhoneLoginViewModel viewModel);

  @Nullable
  public PhoneLoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A non-null root supplies layout params even when attachToRoot is false.
   */
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout params are applied yet.
   */
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, null, false, component);
  }

  /**
   * Expects the root view of an activity_phone_login inflation.
   */
  public static ActivityPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPhoneLoginBinding)bind(component, view, R.layout.activity_phone_login);
  }
}
