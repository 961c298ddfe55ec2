// Stand-in for TUIKit's TUIConfig: the host-type setting the app sets.
package com.tencent.qcloud.tuicore;

public class TUIConfig {
    private static int tuiHostType;

    public static void setTUIHostType(int type) {
        tuiHostType = type;
    }

    public static int getTUIHostType() {
        return tuiHostType;
    }
}
