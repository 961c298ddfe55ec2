// Stand-in for TUIKit's TUIValueCallback: a value or an error.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUIValueCallback<T> {
    public abstract void onSuccess(T value);

    public abstract void onError(int errorCode, String errorMessage);
}
