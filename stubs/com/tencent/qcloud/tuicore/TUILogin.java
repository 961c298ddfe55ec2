// Stand-in for TUIKit's TUILogin. The IM service is not here: login keeps the user and reports success
// on the main thread.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {
    private static volatile int sdkAppId;
    private static volatile String loginUser;
    private static volatile String userSig;

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        ServiceInitializer.init(context);
        // Unlike TUIKit, which logs in to the IM server and rejects a bad userSig, this stub only
        // checks that userId is non-empty.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (userId == null || userId.isEmpty()) {
                if (callback != null) callback.onError(-1, "userId is empty");
                return;
            }
            TUILogin.sdkAppId = sdkAppId;
            TUILogin.loginUser = userId;
            TUILogin.userSig = userSig;
            if (callback != null) callback.onSuccess();
        });
    }

    public static void logout(TUICallback callback) {
        loginUser = null;
        userSig = null;
        if (callback != null) callback.onSuccess();
    }

    public static boolean isUserLogined() {
        return loginUser != null;
    }

    public static String getLoginUser() {
        return loginUser;
    }

    public static int getSdkAppId() {
        return sdkAppId;
    }
}
