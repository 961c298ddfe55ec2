// Stand-in for the vivo push channel registrar of Umeng push (agoo). No vendor channel is here: it registers nothing.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
