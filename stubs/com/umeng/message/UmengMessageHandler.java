// Stand-in for Umeng push's UmengMessageHandler: the intent a notification fires when it is dismissed.
package com.umeng.message;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public static final String ACTION_DISMISS = "com.umeng.message.action.NOTIFICATION_DISMISS";
    public static final String EXTRA_MSG_ID = "msg_id";

    public PendingIntent getDismissPendingIntent(Context context, UMessage msg) {
        Intent intent = new Intent(ACTION_DISMISS);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_MSG_ID, msg.msg_id);
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
            : PendingIntent.FLAG_UPDATE_CURRENT;
        return PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent, flags);
    }
}
