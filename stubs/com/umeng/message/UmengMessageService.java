// Stand-in for Umeng push's UmengMessageService: the app's service that receives pass-through messages.
// deliver(context, json) sends a message to the class set with PushAgent.setPushIntentServiceClass, with
// the JSON in the "body" extra, as the SDK does.
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class UmengMessageService extends Service {
    public static final String EXTRA_BODY = "body";

    public abstract void onMessage(Context context, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            try {
                onMessage(this, intent);
            } finally {
                stopSelf(startId);
            }
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Starts the registered push intent service with the message. Returns the intent it started, or null
     * when no service class is registered.
     */
    public static Intent deliver(Context context, String json) {
        Class<? extends UmengMessageService> serviceClass = PushAgent.getInstance(context).getPushIntentServiceClass();
        if (serviceClass == null) return null;
        Intent intent = new Intent(context, serviceClass);
        intent.putExtra(EXTRA_BODY, json);
        context.startService(intent);
        return intent;
    }
}
