// Stand-in for Umeng push's PushAgent. No push service is here: register makes a device token once,
// keeps it in the app's preferences and reports it; messages reach the app through
// UmengMessageService.deliver and clicks through UmengNotifyClick.click, as the SDK would deliver them.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

public class PushAgent {
    private static final String PREFS = "upush_stand_in";
    private static final String KEY_TOKEN = "device_token";
    private static volatile PushAgent instance;

    private final Context context;
    private String resourcePackageName;
    private int displayNotificationNumber;
    private Class<? extends UmengMessageService> pushIntentServiceClass;
    private int appStarts;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static PushAgent getInstance(Context context) {
        if (instance == null) {
            synchronized (PushAgent.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    instance = new PushAgent(app != null ? app : context);
                }
            }
        }
        return instance;
    }

    /** Calls back on the calling thread with the kept token, made on the first registration. */
    public void register(UPushRegisterCallback callback) {
        String token;
        synchronized (this) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            token = prefs.getString(KEY_TOKEN, null);
            if (token == null) {
                token = (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replace("-", "").substring(0, 44);
                prefs.edit().putString(KEY_TOKEN, token).apply();
            }
        }
        if (callback != null) callback.onSuccess(token);
    }

    /** The token register gave, or "" before the first registration. */
    public String getDeviceToken() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
    }

    public void onAppStart() {
        appStarts++;
    }

    public int getAppStartCount() {
        return appStarts;
    }

    public void setResourcePackageName(String packageName) {
        this.resourcePackageName = packageName;
    }

    public String getResourcePackageName() {
        return resourcePackageName;
    }

    public void setDisplayNotificationNumber(int number) {
        this.displayNotificationNumber = number;
    }

    public int getDisplayNotificationNumber() {
        return displayNotificationNumber;
    }

    public <T extends UmengMessageService> void setPushIntentServiceClass(Class<T> serviceClass) {
        this.pushIntentServiceClass = serviceClass;
    }

    public Class<? extends UmengMessageService> getPushIntentServiceClass() {
        return pushIntentServiceClass;
    }
}
