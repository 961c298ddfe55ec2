// Stand-in for ThinkingData's ThinkingDataAutoTrackHelper (calls its build plugin weaves in). No analytics
// service is here: events are kept, the latest 200, for getEvents() to read.
package cn.thinkingdata.analytics.aop;

import android.content.res.Resources;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ThinkingDataAutoTrackHelper {
    private static final int KEEP = 200;
    private static final List<String> EVENTS = new ArrayList<>();

    /** Records "ta_app_click:<view id name>". */
    public static void trackViewOnClick(View view) {
        trackViewOnClick(view, "");
    }

    /** Records "ta_app_click:<view id name>" plus ":<properties>" when properties is not empty. */
    public static void trackViewOnClick(View view, String properties) {
        String event = "ta_app_click:" + viewName(view);
        if (properties != null && !properties.isEmpty()) event += ":" + properties;
        record(event);
    }

    public static void record(String event) {
        synchronized (EVENTS) {
            EVENTS.add(event);
            if (EVENTS.size() > KEEP) EVENTS.remove(0);
        }
    }

    public static List<String> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    private static String viewName(View view) {
        if (view == null) return "";
        if (view.getId() != View.NO_ID) {
            try {
                return view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException ignored) {
                // fall through to the class name
            }
        }
        return view.getClass().getSimpleName();
    }
}
