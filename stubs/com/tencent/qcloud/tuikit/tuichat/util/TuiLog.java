// Stand-in for the chat module's TuiLog: one-line info logging.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.util.Log;

public class TuiLog {
    private static final String TAG = "TuiLog";

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
