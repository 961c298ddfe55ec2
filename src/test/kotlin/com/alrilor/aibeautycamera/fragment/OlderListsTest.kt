/*
 * Opens the portrait list and the older row-based home list directly and checks their rows against
 * the stub backend. Each test waits for view holders to bind before reading positions and texts,
 * then clicks a row or a banner slide and reads the started page back from nextStarted.
 */
package com.alrilor.aibeautycamera.fragment

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.adapter.HomeAiDanceAdapter
import com.alrilor.aibeautycamera.data.AiTempData
import com.google.gson.JsonParser
import com.youth.banner.Banner
import com.chad.library.adapter4.loadState.LoadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest
import testsupport.Backend
import testsupport.all
import testsupport.nextStarted
import testsupport.open
import testsupport.screen
import java.time.Duration

/** Screens no code opens: reached as FragmentLauncher would open them. */
class OlderListsTest : AppTest() {

    // job 12: the portrait list shows the server's portraits in two columns, ends its short page, and a tap opens style select
    @Test
    fun portraitListShowsPortraitsAndOpensStyleSelect() {
        val page = open(AiPhotoFragment::class.java)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The expected names come from page 1 with size 20 of the same portrait list, in server
        // order.
        val portraits = JsonParser.parseString(Backend.get("ai/img/portrait/list?page=1&size=20")).asJsonObject
            .getAsJsonObject("data").getAsJsonArray("content").map { it.asJsonObject["name"].asString }
        // Waiting for position 1 ensures both of the first two cells are bound, and equal tops put
        // them in one row.
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        val (a, b) = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(a.top, b.top)
        // Each cell's name is the first of its texts that is a portrait name, so other labels are
        // skipped. The two names must be the first two from the server, in order.
        assertEquals(portraits.take(2), listOf(a, b).map { texts(it).first { t -> t in portraits } })
        // The cast fails unless the trailing state is NotLoading, and a short first page must
        // report that pagination has ended.
        assertTrue((page.loadStateHelper.trailingLoadState as LoadState.NotLoading).endOfPaginationReached)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        nextStarted()!!.let {
            assertEquals(AiPhotoStyleSelectFragment::class.java.name, it.screen)
            assertEquals(portraits[0], it.getParcelableExtra<AiTempData>(AiPhotoStyleSelectFragment.ARG_TEMP)!!.name)
        }
    }

    // job 13: the older home list shows the tab's banner and modules as rows; a banner slide and a card open their pages
    @Test
    fun olderHomeListShowsRowsAndRoutesTaps() {
        val home = open(HomeFragment::class.java, bundleOf(HomeFragment.INTENT_TAB_ID to "1", HomeFragment.INTENT_TAB_NAME to "推荐"))
        val list = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        var grid: RecyclerView? = null
        waitUntil {
            // Rows hold nested RecyclerViews. On each retry the dance grid is searched for afresh
            // as the one whose HomeAiDanceAdapter holds d1, until its first holder is bound.
            grid = all<RecyclerView>(list).firstOrNull { g -> (g.adapter as? HomeAiDanceAdapter)?.items?.any { it.id == "d1" } == true }
            grid?.findViewHolderForAdapterPosition(0) != null
        }
        // Keeping only the module title and comparing against a one-item list checks that it
        // appears exactly once.
        assertEquals(listOf("AI舞蹈"), texts(list).filter { it == "AI舞蹈" })

        grid!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(AiDancePreFragment::class.java.name, nextStarted()!!.screen)

        // single() requires exactly one banner in the list. Item 1 is the first real slide after
        // the loop's leading slide, and the 100 ms idle lets it lay out before its holder is
        // clicked.
        val banner = all<Banner<*, *>>(list).single()
        banner.stop()
        banner.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        (banner.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(banner.currentItem)!!.itemView.performClick()
        assertEquals(AiDanceListFragment::class.java.name, nextStarted()!!.screen)
    }
}
