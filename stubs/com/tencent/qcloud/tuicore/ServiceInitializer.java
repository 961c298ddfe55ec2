// Stand-in for TUIKit's ServiceInitializer: gives TUIKit code the application context.
package com.tencent.qcloud.tuicore;

import android.content.Context;

public class ServiceInitializer {
    private static volatile Context appContext;

    public static void init(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
    }

    /** The context given to init (TUILogin.login gives one); otherwise the running application. */
    public static Context getAppContext() {
        Context context = appContext;
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    context = (Context) app;
                    appContext = context;
                }
            } catch (ReflectiveOperationException ignored) {
                // no running application
            }
        }
        return context;
    }
}
