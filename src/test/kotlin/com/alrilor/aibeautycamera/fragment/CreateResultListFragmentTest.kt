/*
 * Checks the works list page and the in-progress page against the stub server. The first test
 * fills the account with one task that fails, 20 completed ones and one still pending. That gives
 * 22 works across two pages of 20, newest first, and the test checks each state text, load-more,
 * reload on CreateResultRefreshEvent and which page a tap opens. The second test starts on another
 * tab and checks that continuing returns to the main screen with the tab selection reset to 0 to
 * 0.
 */
package com.alrilor.aibeautycamera.fragment

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.activity.MainActivity
import com.alrilor.aibeautycamera.data.CreateResultData
import com.alrilor.aibeautycamera.data.event.CreateResultRefreshEvent
import com.welsalia.base.util.FragmentContainerActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testsupport.account.app
import testsupport.account.buy
import testsupport.account.signIn

/** Jobs 18 and 19: the user's works, and the page of a work still being made. */
class CreateResultListFragmentTest : MakingTestBase() {

    /**
     * Submits a task for one template and returns its requestId, which identifies it in the list.
     */
    private fun submit(imageUrl: String): String =
        post("ai/task/submit", """{"resourceId":"p4s1","imageUrl":"$imageUrl"}""")["data"].asJsonObject["requestId"].asString

    /**
     * Scrolls first because RecyclerView binds only rows near the viewport; the view holder stays
     * null until that row is laid out.
     */
    private fun RecyclerView.row(position: Int) = run {
        scrollToPosition(position)
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecyclerView.state(position: Int) = row(position).findViewById<TextView>(R.id.tvState).text.toString()

    // Job 18: pages of 20 from the server with state texts, load-more, reload on the refresh event; taps open the pages.
    @Test
    fun worksArePagedShownReloadedAndOpened() {
        signIn()
        buy(201)
        // An image URL the server cannot fetch, so this oldest task ends failed after
        // completeAllTasks.
        submit(backendUrl("storage/none/missing.png"))
        repeat(20) { submit(backendUrl("media/img/64b5f6-src$it.png")) }
        StubServer.completeAllTasks()
        // Submitted after the others complete, so it stays unfinished and, being newest, sits at
        // index 0.
        val pending = submit(backendUrl("media/img/64b5f6-new.png"))

        CreateResultListFragment.launch(app)
        val activity = openStarted()
        val page = activity.page<CreateResultListFragment>()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { page.adapter.items.size == 20 }
        assertEquals(pending, page.adapter.items[0].requestId)
        val unfinished = mapOf("pending" to "排队中...", "running" to "生成中...")
        // The unfinished task may report either pending or running, so the expected text is looked
        // up from its status.
        assertEquals(unfinished[page.adapter.items[0].status], list.state(0))
        assertEquals("职业证件照·蓝底", list.row(0).findViewById<TextView>(R.id.tvLabel).text.toString())
        assertEquals("生成成功", list.state(1))

        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Scrolling to the end loads page two: 1 failed, 20 completed and 1 pending make 22.
        waitUntil { page.adapter.items.size == 22 }
        assertEquals("生成失败", list.state(21))
        list.row(21).performClick()
        // Tapping a failed work opens no page.
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        val newer = submit(backendUrl("media/img/64b5f6-newer.png"))
        val all = tasks().map { it["requestId"].asString }
        assertEquals(newer, all[0])
        EventBus.getDefault().post(CreateResultRefreshEvent())
        // The reload may show the first page or the whole list; either way the newest task leads
        // and the server's order follows.
        waitUntil { page.adapter.items.map { it.requestId }.let { it == all || it == all.take(20) } }

        list.row(2).performClick()
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(CreateResultFragment::class.java.name, result.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT_CLASS))
        assertEquals(page.adapter.items[2].requestId, result.getParcelableExtra<CreateResultData>(CreateResultFragment.INTENT_DATA_KEY)!!.requestId)
        // Row 0 is the newest, still-unfinished task, so it opens CreatingFragment with its source
        // image URL.
        list.row(0).performClick()
        val creating = shadowOf(activity).nextStartedActivity
        assertEquals(CreatingFragment::class.java.name, creating.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT_CLASS))
        assertEquals(backendUrl("media/img/64b5f6-newer.png"), creating.getStringExtra(CreatingFragment.INTENT_DATA_KEY))
    }

    // Job 19: the source image shows; "继续制作" selects the home tab and goes back to main.
    @Test
    fun creatingPageContinuesOnTheHomeTab() {
        // Starts on tab 2, so a reset to 0 to 0 can only come from the continue tap.
        MainActivity.getTabSelectEvent().value = 2 to 0
        CreatingFragment.launch(app, backendUrl("media/img/64b5f6-src.png"))
        val activity = openStarted()
        waitUntil { activity.findViewById<ImageView>(R.id.ivImage).drawable != null }
        tap(activity.findViewById(R.id.tvCreateContinue))
        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // CLEAR_TOP returns to the main screen already in the stack instead of starting another
        // one on top.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertEquals(0 to 0, MainActivity.getTabSelectEvent().value)
    }
}
