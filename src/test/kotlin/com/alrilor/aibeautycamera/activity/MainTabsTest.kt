/*
 * Drives the main screen under Robolectric against the backend's channel list and checks that the
 * tab bar and the page pager stay in step. The first test reads the tabs from the backend, reaches
 * the main screen through the splash, and compares tab names and each tab's fragment type by
 * index. It then switches pages by tapping a tab view and by posting to MainActivity's tab-select
 * event. The second test posts a selection before the screen exists and edits HomeTabConfigData's
 * live list. Both reset the shared tab-select event to 0 to 0, and the second restores the tab
 * list, because these values outlive one test.
 */
package com.alrilor.aibeautycamera.activity

import android.content.Intent
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.data.HomeTabConfigData
import com.alrilor.aibeautycamera.fragment.HomeNewFragment
import com.alrilor.aibeautycamera.fragment.TabMineFragment
import com.alrilor.aibeautycamera.view.HomeTabView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest
import testsupport.splashToMain
import testsupport.Backend

class MainTabsTest : AppTest() {

    // job 2: the server's tabs, layoutType 1 a home page and 2 the Mine page; a tap switches; tabSelectEvent picks tab and module
    @Test
    fun serverTabsSwitchPagesOnTapAndOnTabSelectEvent() {
        // Reads the same channel list the app loads, so the expected names, order and layoutType
        // come from the backend rather than from constants in the test.
        val tabs = JsonParser.parseString(Backend.get("ai-camera/channels/list")).asJsonObject.getAsJsonArray("data")
            .map { it.asJsonObject }
        val main = splashToMain()
        val tabBar = main.findViewById<HomeTabView>(R.id.tabView)
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        // Tab texts are compared as a whole list, so a missing, extra or reordered tab fails here.
        waitUntil { texts(tabBar) == tabs.map { it["name"].asString } }
        tabs.forEachIndexed { i, tab ->
            val page = tabBar.getFragmentAt(i)
            assertTrue(if (tab["layoutType"].asInt == 1) page is HomeNewFragment else page is TabMineFragment)
        }
        assertEquals(0, pager.currentItem)

        val mine = tabs.indexOfFirst { it["layoutType"].asInt == 2 }
        (tabBar.getChildAt(0) as ViewGroup).getChildAt(mine).performClick()
        waitUntil { pager.currentItem == mine && tabBar.getFragmentAt(mine)!!.isResumed }

        // The pair is tab index then module index: tab 1's HomeNewFragment must also move its own
        // inner ViewPager to module 1, which needs more than one module.
        MainActivity.getTabSelectEvent().value = 1 to 1
        val photos = tabBar.getFragmentAt(1) as HomeNewFragment
        waitUntil {
            val modules = photos.view?.findViewById<ViewPager>(R.id.viewPager)
            pager.currentItem == 1 && modules?.adapter?.count ?: 0 > 1 && modules!!.currentItem == 1
        }
        // Resets the shared event so later tests do not start on tab 1 module 1.
        MainActivity.getTabSelectEvent().value = 0 to 0
    }

    // rule: a tab and module posted before the main screen starts are selected when it starts; a tab of an unknown
    // layoutType gets no tab, so each tab still opens its own page
    @Test
    fun earlySelectionAppliesAndUnknownTabTypesAreLeftOut() {
        MainActivity.getTabSelectEvent().value = 1 to 1
        val main = splashToMain()
        val tabBar = main.findViewById<HomeTabView>(R.id.tabView)
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        waitUntil {
            val modules = tabBar.getFragmentAt(1)?.view?.findViewById<ViewPager>(R.id.viewPager)
            pager.currentItem == 1 && modules?.adapter?.count ?: 0 > 1 && modules!!.currentItem == 1
        }
        MainActivity.getTabSelectEvent().value = 0 to 0

        val tabs = HomeTabConfigData.tabConfigData.value!!
        // Puts a copy of tab 0 with layoutType 3 in front; the expected texts are the original
        // list, so the unknown type must add no tab and shift no index.
        HomeTabConfigData.tabConfigData.value = listOf(tabs[0].copy(id = "x", name = "活动", layoutType = 3)) + tabs
        waitUntil { texts(tabBar) == tabs.map { it.name } }
        (tabBar.getChildAt(0) as ViewGroup).getChildAt(tabs.lastIndex).performClick()
        // The last original tab must still open a TabMineFragment at the same index, so the
        // left-out entry shifted no page.
        waitUntil { pager.currentItem == tabs.lastIndex && tabBar.getFragmentAt(pager.currentItem) is TabMineFragment }
        HomeTabConfigData.tabConfigData.value = tabs
    }
}
