// Stand-in for Umeng push's UmengNotifyClick: a helper an Activity holds; it reads the clicked message from
// the Activity's intent ("body" extra, JSON) and hands it to onMessage. click(context, activityClass, json)
// opens such an Activity for a message, as a tapped vendor-channel notification would.
package com.umeng.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UmengNotifyClick {
    public static final String EXTRA_BODY = "body";
    private static final String TAG = "UmengNotifyClick";

    public abstract void onMessage(UMessage msg);

    public void onCreate(Activity activity, Intent intent) {
        handle(intent);
    }

    public void onNewIntent(Intent intent) {
        handle(intent);
    }

    private void handle(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra(EXTRA_BODY);
        if (body == null || body.isEmpty()) return;
        UMessage message;
        try {
            message = new UMessage(new JSONObject(body));
        } catch (JSONException e) {
            Log.w(TAG, "bad message body", e);
            return;
        }
        UTrack.getInstance().trackMsgClick(message);
        onMessage(message);
    }

    /** Starts activityClass in a new task with the message; returns the intent. */
    public static Intent click(Context context, Class<? extends Activity> activityClass, String json) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(EXTRA_BODY, json);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return intent;
    }
}
