// Stand-in for Umeng one-key verify's UMVerifyHelper. No carrier gateway is here, so one-key login is
// unavailable: checkEnvAvailable and getLoginToken answer through UMTokenResultListener.onTokenFailed with
// {"code":"600007","msg":...}, posted to the main thread. The auth page settings are kept and not shown.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class UMVerifyHelper {
    public static final String CODE_UNAVAILABLE = "600007";
    private static UMVerifyHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String verifyId = UUID.randomUUID().toString().replace("-", "");
    private final Map<String, UMAuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private UMTokenResultListener tokenListener;
    private UMAuthUIControlClickListener uiClickListener;
    private UMAuthUIConfig authUIConfig;
    private String authSDKInfo;
    private boolean closeAuthPageReturnBack;
    private boolean keepAuthPageLandscapeFullScreen;

    private UMVerifyHelper() {
    }

    /** One helper per process; each call sets the listener results go to. */
    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) instance = new UMVerifyHelper();
        instance.tokenListener = listener;
        return instance;
    }

    public String getVerifyId(Context context) {
        return verifyId;
    }

    public void setAuthSDKInfo(String info) {
        this.authSDKInfo = info;
    }

    /**
     * The type is ignored and every call fails; the SDK uses it to choose what to check.
     */
    public void checkEnvAvailable(int type) {
        reportUnavailable();
    }

    /**
     * The timeout is ignored and the failure is posted at once; the SDK waits up to it for a
     * token.
     */
    public void getLoginToken(Context context, int timeoutMillis) {
        reportUnavailable();
    }

    /**
     * Empty, as no auth page is ever shown here; the SDK's version closes its open auth page.
     */
    public void quitLoginPage() {
    }

    public void addAuthRegistViewConfig(String name, UMAuthRegisterViewConfig config) {
        registerViews.put(name, config);
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void closeAuthPageReturnBack(boolean back) {
        this.closeAuthPageReturnBack = back;
    }

    public void keepAuthPageLandscapeFullScreen(boolean keep) {
        this.keepAuthPageLandscapeFullScreen = keep;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        this.authUIConfig = config;
    }

    public UMAuthUIConfig getAuthUIConfig() {
        return authUIConfig;
    }

    private void reportUnavailable() {
        final UMTokenResultListener listener = tokenListener;
        if (listener == null) return;
        String result;
        try {
            result = new JSONObject().put("code", CODE_UNAVAILABLE).put("msg", "one-key login is not available").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onTokenFailed(result));
    }
}
