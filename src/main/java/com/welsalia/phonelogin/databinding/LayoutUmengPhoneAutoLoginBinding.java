/*
 * Declares the typed handle over layout_umeng_phone_auto_login. Every inflate and bind factory
 * delegates to ViewDataBinding with that layout id, and the registered mappers supply the concrete
 * binding class. The two setters are abstract, so the subclass decides how a new value reaches the
 * views. The getters only return the last stored value and do not read it back from a view.
 */
package com.welsalia.phonelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.phonelogin.R;

/**
 * Base binding of layout_umeng_phone_auto_login, the custom view on the one-key login page: the app
 * name it shows and the listener of its "other ways to log in" entry.
 */
public abstract class LayoutUmengPhoneAutoLoginBinding extends ViewDataBinding {

  /**
   * Null until setAppName runs. The subclass setter writes this field and getAppName reads it.
   */
  @Bindable
  protected String mAppName;

  /**
   * Holds the listener that the concrete binding puts on its clickable view. Null means the view
   * gets no listener.
   */
  @Bindable
  protected View.OnClickListener mOnClickGotoOtherLogin;

  /**
   * There is no view field here, unlike the activity binding, so the constructor only forwards the
   * root and the field count.
   */
  protected LayoutUmengPhoneAutoLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAppName(@Nullable String appName);

  @Nullable
  public String getAppName() {
    return mAppName;
  }

  public abstract void setOnClickGotoOtherLogin(@Nullable View.OnClickListener onClickGotoOtherLogin);

  @Nullable
  public View.OnClickListener getOnClickGotoOtherLogin() {
    return mOnClickGotoOtherLogin;
  }

  @NonNull
  public static LayoutUmengPhoneAutoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With it false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUmengPhoneAutoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the given component straight to inflateInternal; the non-deprecated overload above
    // supplies the default component.
    return ViewDataBinding.<LayoutUmengPhoneAutoLoginBinding>inflateInternal(inflater, R.layout.layout_umeng_phone_auto_login, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUmengPhoneAutoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUmengPhoneAutoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUmengPhoneAutoLoginBinding>inflateInternal(inflater, R.layout.layout_umeng_phone_auto_login, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one.
   */
  public static LayoutUmengPhoneAutoLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUmengPhoneAutoLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The mapper's result is cast to this type, so it must come from a subclass of it.
    return (LayoutUmengPhoneAutoLoginBinding)bind(component, view, R.layout.layout_umeng_phone_auto_login);
  }
}
