/*
 * Defines the typed handle over activity_phone_login that callers get from its inflate and bind
 * factories. Each factory delegates to ViewDataBinding with R.layout.activity_phone_login, and the
 * registered mappers then choose the concrete binding for that layout id. The setters are
 * abstract, so the concrete subclass decides how a new page or viewModel is stored. The getters
 * only return what was last set.
 */
package com.welsalia.phonelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.phonelogin.PhoneLoginActivity;
import com.welsalia.phonelogin.PhoneLoginViewModel;
import com.welsalia.phonelogin.R;

/**
 * Base binding of the phonelogin module's activity_phone_login: the agreement text view, and the
 * page and viewModel variables.
 */
public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
  /**
   * Final and non-null: it is filled once from the constructor argument and never reassigned.
   */
  @NonNull
  public final TextView tvUser;

  /**
   * Null until setPage runs. The subclass setter writes this field and getPage reads it.
   */
  @Bindable
  protected PhoneLoginActivity mPage;

  @Bindable
  protected PhoneLoginViewModel mViewModel;

  /**
   * The local field count is passed straight to ViewDataBinding, which sizes its observable-field
   * tracking from it.
   */
  protected ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUser = tvUser;
  }

  public abstract void setPage(@Nullable PhoneLoginActivity page);

  @Nullable
  public PhoneLoginActivity getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable PhoneLoginViewModel viewModel);

  @Nullable
  public PhoneLoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With it false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component straight to inflateInternal; the non-deprecated overload above
   * calls this one with the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, through the default component.
   */
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the new view detached.
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating one.
   */
  public static ActivityPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the mapper must return a subclass of it for this layout
    // id.
    return (ActivityPhoneLoginBinding)bind(component, view, R.layout.activity_phone_login);
  }
}
