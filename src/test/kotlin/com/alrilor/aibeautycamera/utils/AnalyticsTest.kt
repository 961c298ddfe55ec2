/*
 * Opens the photo-style page for template p1 and reads what its trackers recorded. These are
 * ShadowLog messages under the UmengHelper and EventTracker tags, plus the event list kept by
 * ThinkingDataAutoTrackHelper. The selection event is expected as soon as the style list loads.
 * The click events are expected after tvCreate is clicked.
 */
package com.alrilor.aibeautycamera.utils

import androidx.recyclerview.widget.RecyclerView
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.fragment.AiPhotoStyleSelectFragment
import com.welsalia.base.util.FragmentContainerActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testsupport.AppTest

/** Job 34: a page's selection and click events reach the analytics stand-ins. */
class AnalyticsTest : AppTest() {

    /**
     * Only message texts are kept, so entries are matched as whole strings or by prefix.
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    // the style page reports the selected style, and a tap on "create" reaches the click trackers
    @Test
    fun selectionAndClickEventsAreTracked() {
        val app = RuntimeEnvironment.getApplication()
        AiPhotoStyleSelectFragment.startByType(app, "one_img_to_one_img", "p1")
        val page = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val styles = page.findViewById<RecyclerView>(R.id.recyclerView)
        // The first style's selection is logged once the list has items.
        waitUntil { styles.adapter!!.itemCount > 0 }
        assertTrue(logs("UmengHelper").contains("法式复古 {name=法式复古·暖阳, module=AI写真}"))

        // Counting events before the click means the check covers only events added by that click.
        val clicksBefore = ThinkingDataAutoTrackHelper.getEvents().size
        page.findViewById<android.view.View>(R.id.tvCreate).performClick()
        // Click events are named ta_app_click, a colon, then the view's id name.
        assertTrue(ThinkingDataAutoTrackHelper.getEvents().drop(clicksBefore).contains("ta_app_click:tvCreate"))
        assertTrue(logs("UmengHelper").contains("法式复古-法式复古·暖阳 {name=制作写真, module=AI写真}"))
        assertTrue(logs("EventTracker").any { it.startsWith("click_ai_photo_style_select_create label=法式复古·暖阳") })
    }
}
