// Stand-in for Umeng push's UPushNotificationChannel: creates the SDK's default and silent notification
// channels (API 26+; null below).
package com.umeng.message.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class UPushNotificationChannel {
    public static final String DEFAULT_CHANNEL_ID = "upush_default";
    public static final String SILENCE_CHANNEL_ID = "upush_silence";

    public static NotificationChannel getDefaultMode(Context context) {
        return create(context, DEFAULT_CHANNEL_ID, "Default", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel getSilenceMode(Context context) {
        return create(context, SILENCE_CHANNEL_ID, "Silent", NotificationManager.IMPORTANCE_LOW);
    }

    private static NotificationChannel create(Context context, String id, String name, int importance) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = manager == null ? null : manager.getNotificationChannel(id);
        if (channel == null) {
            channel = new NotificationChannel(id, name, importance);
            if (manager != null) manager.createNotificationChannel(channel);
        }
        return channel;
    }
}
