/*
 * Opens the dance list through a deep link and checks its paging, refresh, ad cells and navigation
 * against the backend's dance list. The expected names come from the backend's first page of size
 * 20. Card items are those with a non-empty id, so ad items are left out of the comparison. Ads
 * must be on before the page opens, so that ad cells are present to check.
 */
package com.alrilor.aibeautycamera.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.data.AiTempData
import com.alrilor.aibeautycamera.utils.DeepLinkRouter
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.welsalia.common.util.AdSwitchUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import testsupport.AppTest
import testsupport.Backend
import testsupport.all
import testsupport.nextStarted
import testsupport.open
import testsupport.screen
import com.chad.library.adapter4.loadState.LoadState

class AiDanceListFragmentTest : AppTest() {

    // job 11 and the paging end: with ads on, the server's dances show with ad cells hidden on no fill; a page under 20
    // ends the list; refresh replaces it; a tap opens the preview and the title button the search
    @Test
    fun danceListShowsEndsRefreshesAndOpens() {
        waitUntil { AdSwitchUtil.isAdEnabled() }
        DeepLinkRouter.openUrl(RuntimeEnvironment.getApplication(), "aibeautycamera://com.alrilor.aibeautycamera/AiDanceListFragment")
        val page = open<AiDanceListFragment>(nextStarted()!!)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val dances = JsonParser.parseString(Backend.get("ai/video/dance/list?page=1&size=20")).asJsonObject
            .getAsJsonObject("data").getAsJsonArray("content").map { it.asJsonObject["name"].asString }
        // Fewer than 20 dances means the first page is also the last, which the end-of-pagination
        // check below relies on.
        assertTrue(dances.size in 1 until 20)
        val cards = { page.adapter.items.filter { it.id.isNotEmpty() }.map { it.name } }
        waitUntil { cards() == dances }
        assertTrue(texts(list).contains(dances[0]))
        val refresh = page.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        waitUntil { refresh.state == RefreshState.None }
        // The state is the failure message, so a refused refresh shows which state blocked it.
        assertTrue(refresh.state.toString(), refresh.autoRefresh())
        // the answer can land in the looper step that starts Refreshing, and finishing follows it at once
        waitUntil { refresh.state == RefreshState.Refreshing || refresh.state == RefreshState.RefreshFinish }
        waitUntil { refresh.state == RefreshState.None }
        // Refresh replaces the list instead of appending: the cards match one page exactly, not
        // two copies.
        assertEquals(dances, cards())
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue((page.helper.trailingLoadState as LoadState.NotLoading).endOfPaginationReached)
        // Ad cells are in the list but each is GONE, since no ad filled them.
        waitUntil { all<View>(list).filter { it.id == R.id.nativeAdView }.let { ads -> ads.isNotEmpty() && ads.all { it.visibility == View.GONE } } }
        list.scrollToPosition(0)
        idle(100)

        // Scrolled back to the top and idled first so the holder for position 0 is bound before it
        // is clicked.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        nextStarted()!!.let {
            assertEquals(AiDancePreFragment::class.java.name, it.screen)
            assertEquals(dances[0], it.getParcelableExtra<AiTempData>(AiDancePreFragment.ARG_TEMP)!!.name)
        }
        page.requireView().findViewById<View>(R.id.llSearch).performClick()
        assertEquals(SearchFragment::class.java.name, nextStarted()!!.screen)
    }
}
