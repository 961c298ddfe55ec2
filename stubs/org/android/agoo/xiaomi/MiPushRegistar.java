// Stand-in for the Xiaomi push channel registrar of Umeng push (agoo). No vendor channel is here: it registers nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey, boolean checkManifest) {
    }
}
