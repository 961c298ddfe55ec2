// Stand-in for the OPPO push channel registrar of Umeng push (agoo). No vendor channel is here: it registers nothing.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
