// Stand-in for ThinkingData's FragmentTrackHelper (fragment page-view calls its build plugin weaves in).
// A fragment that becomes visible records "ta_app_view:<@ThinkingDataFragmentTitle title or class name>".
package cn.thinkingdata.analytics.aop;

import android.os.Bundle;
import android.view.View;

import cn.thinkingdata.analytics.ThinkingDataFragmentTitle;

public class FragmentTrackHelper {
    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) {
    }

    public static void trackFragmentResume(Object fragment) {
        recordView(fragment);
    }

    public static void trackFragmentPause(Object fragment) {
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        if (isVisibleToUser) recordView(fragment);
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        if (!hidden) recordView(fragment);
    }

    private static void recordView(Object fragment) {
        if (fragment == null) return;
        ThinkingDataFragmentTitle title = fragment.getClass().getAnnotation(ThinkingDataFragmentTitle.class);
        String name = title != null && !title.title().isEmpty() ? title.title() : fragment.getClass().getName();
        ThinkingDataAutoTrackHelper.record("ta_app_view:" + name);
    }
}
