// Stand-in for ThinkingData's TAPushTrackHelper (push-open calls its build plugin weaves in). Records
// "ta_push_open:<activity class>" when the intent carries extras.
package cn.thinkingdata.analytics.aop.push;

import android.app.Activity;
import android.content.Intent;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

public class TAPushTrackHelper {
    public static void onCreateIntent(Activity activity) {
        if (activity != null) onNewIntent(activity, activity.getIntent());
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        if (activity != null && intent != null && intent.getExtras() != null) {
            ThinkingDataAutoTrackHelper.record("ta_push_open:" + activity.getClass().getSimpleName());
        }
    }
}
