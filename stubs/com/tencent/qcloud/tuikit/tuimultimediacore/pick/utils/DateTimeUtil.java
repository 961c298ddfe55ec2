// Stand-in for the TUIKit picker's DateTimeUtil: a video duration as m:ss or h:mm:ss.
package com.tencent.qcloud.tuikit.tuimultimediacore.pick.utils;

import java.util.Locale;

public class DateTimeUtil {
    public static String formatTime(long seconds) {
        if (seconds < 0) seconds = 0;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
