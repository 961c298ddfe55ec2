// Stand-in for the TUIKit picker's ThreadUtil: background work and hand-over to the UI thread.
package com.tencent.qcloud.tuikit.tuimultimediacore.pick.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "tui-picker");
        thread.setDaemon(true);
        return thread;
    });

    /** Runs at once when already on the UI thread, else posts to it. */
    public static void runOnUiThreadNow(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void execute(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }
}
