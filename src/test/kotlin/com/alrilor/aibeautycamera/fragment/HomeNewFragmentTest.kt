/*
 * Drives the tab page of the module home screen in a Robolectric app test against the stub backend
 * and checks its module pages, banner, rotating hot word, refresh, back-to-top and where each tap
 * leads. openTab opens the fragment for a tab and waits until its category strip lists the
 * backend's module titles, so every later lookup runs on a loaded page. card then flips the module
 * pager and waits for one template's grid cell to be bound, and tapSlide moves a banner to a slide
 * and clicks it. The page each tap starts is read back through nextStarted and its screen.
 */
package com.alrilor.aibeautycamera.fragment

import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.data.AiTempData
import com.alrilor.aibeautycamera.view.HomeCommonModuleView
import com.alrilor.aibeautycamera.view.HomeSearchView
import com.alrilor.aibeautycamera.view.video.SimpleVideoPlayer
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.welsalia.common.module.web.WebPageFragment
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import testsupport.AppTest
import testsupport.Backend
import testsupport.all
import testsupport.nextStarted
import testsupport.open
import testsupport.pastFastClickGuard
import testsupport.screen

class HomeNewFragmentTest : AppTest() {

    /**
     * Reads the same home list the fragment fetches and keeps only the names of modules with
     * showType 1, in server order. The wait compares whole ordered lists, so an extra, missing or
     * reordered title keeps it waiting. Returns the fragment's root view, which the other helpers
     * search.
     */
    private fun openTab(id: String, name: String): View {
        val home = open(HomeNewFragment::class.java, bundleOf(HomeNewFragment.INTENT_TAB_ID to id, HomeNewFragment.INTENT_TAB_NAME to name))
        val titles = JsonParser.parseString(Backend.get("ai/home/list/v2/$id")).asJsonObject.getAsJsonArray("data")
            .map { it.asJsonObject }.filter { it["showType"].asInt == 1 }.map { it["moduleName"].asString }
        waitUntil { texts(home.requireView().findViewById(R.id.miCate)) == titles }
        return home.requireView()
    }

    /** Shows [page] of the module pager and returns the grid cell of template [id]. */
    private fun card(root: View, page: Int, id: String): View {
        // Setting currentItem makes the pager build that page's grid, and the wait below lets it
        // bind before the cell is looked up.
        root.findViewById<ViewPager>(R.id.viewPager).currentItem = page
        var cell: View? = null
        waitUntil {
            // Each pager page has its own HomeCommonModuleView, so the grid is the one whose
            // adapter holds the template. The cell stays null, and the wait retries, until the
            // RecyclerView has a view holder at that item's adapter position.
            val grid = all<HomeCommonModuleView>(root).firstOrNull { g -> g.adapter.items.any { it.id == id } }
            cell = grid?.viewBinding?.recyclerView?.findViewHolderForAdapterPosition(grid.adapter.items.indexOfFirst { it.id == id })?.itemView
            cell != null
        }
        // The wait ends only once cell is non-null, so this assertion holds.
        return cell!!
    }

    private fun tapSlide(banner: Banner<*, *>, index: Int) {
        // Auto-play is stopped so the banner cannot move between choosing a slide and clicking it.
        banner.stop()
        // The item is index + 1 because the looping banner keeps an extra slide before the first
        // real one, so slide 0 is item 1 and slide 2 is item 3. idle(100) lets the ViewPager2 lay
        // out that position.
        banner.setCurrentItem(index + 1, false)
        idle(100)
        // ViewPager2 keeps its pages in a RecyclerView as child 0, and the holder at the current
        // item is the slide on screen.
        val slides = banner.viewPager2.getChildAt(0) as RecyclerView
        slides.findViewHolderForAdapterPosition(banner.currentItem)!!.itemView.performClick()
    }

    // job 7: modules as titled pages of a two-column grid, the banner, the rotating hot word, refresh (after which a
    // page change is reported once) and back-to-top, which does nothing on a tab without module pages
    @Test
    fun homeTabShowsModulePagesBannerAndHotWord() {
        val root = openTab("1", "推荐")
        val first = card(root, 0, "d1")
        val second = card(root, 0, "d2")
        assertEquals(first.top, second.top)
        assertTrue(second.left > first.left)
        // The card's parent is searched, not the card alone, so these texts may come from any
        // bound cell of the first page's grid.
        assertTrue(texts(first.parent as View).containsAll(listOf("甜美热舞", "20积分", "街头律动")))
        // A positive height means the banner is shown, and hiding it sets the height to 0, as the
        // banner test checks.
        assertTrue(root.findViewById<Banner<*, *>>(R.id.banner).layoutParams.height > 0)

        val search = root.findViewById<HomeSearchView>(R.id.searchView)
        waitUntil { texts(search).contains("试试搜\"AI舞蹈\"") }
        // idle(4_500) advances the clock far enough for the rotation to move from the first hot
        // word to this one.
        idle(4_500)
        assertTrue(texts(search).contains("试试搜\"法式复古写真\""))
        // Tapping the search panel opens the search screen rather than searching in place.
        search.binding.searchContentPanel.performClick()
        assertEquals(SearchFragment::class.java.name, nextStarted()!!.screen)

        val refresh = root.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refresh.autoRefresh()
        // the answer can land in the looper step that starts Refreshing, and finishing follows it at once
        waitUntil { refresh.state == RefreshState.Refreshing || refresh.state == RefreshState.RefreshFinish }
        waitUntil { refresh.state == RefreshState.None }
        // The refreshed data must leave three module pages; a refresh that appended pages instead
        // of replacing them would fail this count.
        assertEquals(3, root.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)

        // contentPanel is the scrolling container of the grid that holds d1. It is scrolled down
        // and the app bar collapsed without animation, the state in which the back-to-top button
        // must be fully opaque.
        val grid = all<HomeCommonModuleView>(root).first { g -> g.adapter.items.any { it.id == "d1" } }.viewBinding.contentPanel
        grid.scrollTo(0, 300)
        root.findViewById<AppBarLayout>(R.id.ablLayout).setExpanded(false, false)
        idle(500)
        val top = root.findViewById<ImageView>(R.id.ivTop)
        assertEquals(1f, top.alpha)
        // pastFastClickGuard moves past the app's double-tap guard so this click is not dropped
        // after the earlier taps.
        pastFastClickGuard()
        top.performClick()
        // computeScroll advances the smooth scroll by hand on each retry, and the wait ends when
        // the grid is back at y 0.
        waitUntil { grid.computeScroll(); grid.scrollY == 0 }

        // The lambda counts analytics log lines whose message starts with the tab name and the
        // second module's title, and it is called again after the change, so the difference must
        // be exactly 1.
        val events = { ShadowLog.getLogsForTag("UmengHelper").count { it.msg.startsWith("推荐-AI写真") } }
        val before = events()
        root.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        assertEquals(before + 1, events())

        // Tab 9, opened without a name, ends with an empty pager. Nothing is asserted after the
        // back-to-top tap, so the test passes as long as that click throws nothing.
        val empty = open(HomeNewFragment::class.java, bundleOf(HomeNewFragment.INTENT_TAB_ID to "9")).requireView()
        waitUntil { empty.findViewById<ViewPager>(R.id.viewPager).adapter?.count == 0 }
        pastFastClickGuard()
        empty.findViewById<ImageView>(R.id.ivTop).performClick()
    }

    // rule: the banner shows only above the module it directly precedes
    @Test
    fun bannerShowsOnlyAboveTheModuleItPrecedes() {
        val root = openTab("1", "推荐")
        val banner = root.findViewById<Banner<*, *>>(R.id.banner)
        val pager = root.findViewById<ViewPager>(R.id.viewPager)
        // The banner is shown above page 0, collapses to height 0 on page 1 and returns on page 0,
        // each after 100 ms of layout time.
        assertTrue(banner.layoutParams.height > 0)
        pager.currentItem = 1
        idle(100)
        assertEquals(0, banner.layoutParams.height)
        pager.currentItem = 0
        idle(100)
        assertTrue(banner.layoutParams.height > 0)

        val photos = openTab("2", "写真")
        // On tab 2 the banner already has height 0 on page 0.
        assertEquals(0, photos.findViewById<Banner<*, *>>(R.id.banner).layoutParams.height)
    }

    // job 8: banner taps: displayOnly does nothing, jumpType 1 opens the web page, 2 follows the deep link
    @Test
    fun bannerTapsFollowTheirJumpType() {
        val root = openTab("1", "推荐")
        val banner = root.findViewById<Banner<*, *>>(R.id.banner)
        // Slide 0 opens the dance list, while slide 2 starts nothing, so nextStarted returns null.
        tapSlide(banner, 0)
        assertEquals(AiDanceListFragment::class.java.name, nextStarted()!!.screen)
        tapSlide(banner, 2)
        assertNull(nextStarted())

        // Tab 2's card g1 holds its own banner, bannerTemp. Its slide 0 passes template id p3 as a
        // string extra, and slide 1 opens a web page whose URL ends in the activity page path.
        val gridBanner = card(openTab("2", "写真"), 0, "g1").findViewById<Banner<*, *>>(R.id.bannerTemp)
        tapSlide(gridBanner, 0)
        nextStarted()!!.let {
            assertEquals(AiPhotoStyleSelectFragment::class.java.name, it.screen)
            assertEquals("p3", it.getStringExtra(AiPhotoStyleSelectFragment.ARG_TEMP_ID))
        }
        tapSlide(gridBanner, 1)
        nextStarted()!!.let {
            assertEquals(WebPageFragment::class.java.name, it.screen)
            assertTrue(it.getStringExtra(WebPageFragment.KEY_URL)!!.endsWith("/media/page/activity.html"))
        }
    }

    // job 9: card taps route by capabilityType; a sample-video card plays and pauses, and its video and footer open image-to-video
    @Test
    fun cardTapsRouteByTypeAndSampleVideosPlay() {
        val root = openTab("1", "推荐")
        // Card d1 on page 0 opens the dance preview and card p1 on page 1 opens photo style
        // select, each with the whole template as a parcelable extra.
        card(root, 0, "d1").performClick()
        nextStarted()!!.let {
            assertEquals(AiDancePreFragment::class.java.name, it.screen)
            assertEquals("d1", it.getParcelableExtra<AiTempData>(AiDancePreFragment.ARG_TEMP)!!.id)
        }
        card(root, 1, "p1").performClick()
        nextStarted()!!.let {
            assertEquals(AiPhotoStyleSelectFragment::class.java.name, it.screen)
            assertEquals("p1", it.getParcelableExtra<AiTempData>(AiPhotoStyleSelectFragment.ARG_TEMP)!!.id)
        }

        val video = card(root, 2, "v1")
        val player = video.findViewById<SimpleVideoPlayer>(R.id.videoPlayer)
        val grid = all<HomeCommonModuleView>(root).first { g -> g.adapter.items.any { it.id == "v1" } }
        val url = grid.adapter.items.first { it.id == "v1" }.url
        // The card's URL is registered with Robolectric's media player as 5 000 ms long with no
        // preparation delay, so playback can reach PLAYING.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(5_000, 0))
        video.findViewById<View>(R.id.ivStart).performClick()
        waitUntil { player.currentState == GSYVideoView.CURRENT_STATE_PLAYING }
        pastFastClickGuard()
        // The same start button toggles playback: the first tap plays, and this second tap, past
        // the guard, pauses.
        video.findViewById<View>(R.id.ivStart).performClick()
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, player.currentState)

        pastFastClickGuard()
        // The player's thumbnail and the grid's create footer both open image-to-video, so both
        // paths are tapped.
        player.findViewById<View>(R.id.thumb).performClick()
        assertEquals(SampleVideoCreateFragment::class.java.name, nextStarted()!!.screen)
        grid.viewBinding.tvCreate.let {
            assertTrue(it.isShown)
            pastFastClickGuard()
            it.performClick()
        }
        assertEquals(SampleVideoCreateFragment::class.java.name, nextStarted()!!.screen)
    }
}
