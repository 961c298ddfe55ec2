/*
 * Opens the points record page for a signed-in user and checks its two PointsRecordView tabs,
 * first with no records and then after 21 point uses. The use tab loads pages as it scrolls, and
 * the gain tab is reached by tapping its label. openRecords launches the page, builds the started
 * activity and returns both tabs with that activity.
 */
package com.alrilor.aibeautycamera.fragment

import testsupport.AppTest
import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.view.PointsRecordView
import com.welsalia.common.AhzyLib
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.account.app
import testsupport.account.becomeVip
import testsupport.account.openPage
import testsupport.account.signIn
import testsupport.account.tap
import testsupport.account.views
import java.time.LocalDate

class PointsRecordFragmentTest : AppTest() {

    private fun openRecords(): Triple<PointsRecordView, PointsRecordView, Activity> {
        PointsRecordFragment.launch(app)
        val page = openPage(PointsRecordFragment::class.java)
        // The first PointsRecordView in the tree is taken as the use tab and the second as the
        // gain tab, so the test depends on that order.
        val tabs = views(page.window.decorView).filterIsInstance<PointsRecordView>()
        return Triple(tabs[0], tabs[1], page)
    }

    // Job 26: empty tabs show the empty layout; the use tab pages 20 rows at a time; the gain tab lists gains.
    @Test
    fun recordsShowEmptyThenPagedUsesAndGains() {
        signIn()
        val (emptyUse, emptyGet, emptyPage) = openRecords()
        waitUntil { texts(emptyUse).contains("暂无积分记录") }
        tap(emptyUse.rootView, "获取明细")
        waitUntil { texts(emptyGet).contains("暂无积分记录") }
        emptyPage.finish()

        becomeVip()
        // There are 21 uses of 1 point, one more than the page size of 20, so the oldest row needs
        // a second page. After the VIP grant of 100 points, the newest row reads 消耗21 and -1 with
        // a balance of 100 − 21 = 79.
        runBlocking { repeat(21) { AhzyLib.consumePoints(1, "消耗${it + 1}") } }
        val (use, get, _) = openRecords()
        waitUntil { use.adapter.items.size == 20 }
        waitUntil { texts(use).containsAll(listOf("消耗21", "-1", "79", LocalDate.now().toString())) }
        val list = use.findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolling to the last row loads the next page, which adds the 21st and oldest record,
        // 消耗1.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitUntil { use.adapter.items.size == 21 }
        assertEquals("消耗1", use.adapter.items.last().flowMsg)

        tap(use.rootView, "获取明细")
        waitUntil { texts(get).contains("购买月度会员") }
        assertTrue(texts(get).contains("+100"))
        // The gain tab holds only the membership purchase.
        assertEquals(1, get.adapter.items.size)
    }
}
