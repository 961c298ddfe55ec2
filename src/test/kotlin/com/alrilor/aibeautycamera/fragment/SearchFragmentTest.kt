/*
 * Drives the search screen against the stub backend: the hot-word bar, the tag cloud and its
 * refresh, recommendations, keyword results and back handling. The getters find views again from
 * the current fragment on each read, so page must be set by openSearch first, which also waits for
 * the first hot word and some tags. search types a word and fires the IME search action, the path
 * of the keyboard's search key. Results are compared with what the backend returns for the same
 * keyword.
 */
package com.alrilor.aibeautycamera.fragment

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.adapter.HomeAiDanceAdapter
import com.alrilor.aibeautycamera.view.HomeSearchView
import com.alrilor.aibeautycamera.view.SearchHotWordsView
import com.google.gson.JsonParser
import com.welsalia.common.module.web.WebPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest
import testsupport.Backend
import testsupport.all
import testsupport.nextStarted
import testsupport.open
import testsupport.pastFastClickGuard
import testsupport.screen
import java.io.File
import java.net.URLEncoder

class SearchFragmentTest : AppTest() {
    private lateinit var page: SearchFragment
    private val root get() = page.requireView()
    /**
     * bar uses single(), so it fails unless the page holds exactly one HomeSearchView.
     */
    private val bar get() = all<HomeSearchView>(root).single()
    private val results get() = root.findViewById<RecyclerView>(R.id.rvSearch)
    private val panel get() = root.findViewById<View>(R.id.contentPanel)
    private val tags get() = root.findViewById<SearchHotWordsView>(R.id.hotWordsView).binding.flowLayout

    private fun openSearch() {
        page = open(SearchFragment::class.java)
        waitUntil { texts(bar).contains("试试搜\"AI舞蹈\"") && tags.childCount > 0 }
    }

    private fun search(word: String) {
        bar.binding.etSearch.setText(word)
        bar.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * Returns the name of each item of the backend list at path, in order.
     */
    private fun names(path: String) = JsonParser.parseString(Backend.get(path)).asJsonObject.getAsJsonArray("data")
        .map { it.asJsonObject["name"].asString }

    // job 10: hot words, tags and their refresh, recommendations; a keyword shows results or the panel; back returns to the panel
    @Test
    fun searchPanelResultsAndBack() {
        openSearch()
        val recommend = root.findViewById<RecyclerView>(R.id.rvRecommend)
        // The stub gives two recommendations, and the first may be a dance or a photo template, so
        // either screen is accepted.
        waitUntil { recommend.adapter!!.itemCount == 2 }
        recommend.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(nextStarted()!!.screen in setOf(AiDancePreFragment::class.java.name, AiPhotoStyleSelectFragment::class.java.name))

        val shownTags = texts(tags)
        // Six tags are shown, and tvChange must replace them with a different set, compared as
        // whole ordered lists.
        assertEquals(6, shownTags.size)
        pastFastClickGuard()
        root.findViewById<SearchHotWordsView>(R.id.hotWordsView).binding.tvChange.performClick()
        waitUntil { texts(tags) != shownTags }

        search("舞蹈")
        waitUntil { results.isShown && !panel.isShown }
        // The expected names are fetched with the keyword URL-encoded in UTF-8 and must match the
        // adapter's names in order.
        assertEquals(names("ai/home/search?keyword=" + URLEncoder.encode("舞蹈", "UTF-8")), (results.adapter as HomeAiDanceAdapter).items.map { it.name })
        assertTrue(texts(results).isNotEmpty())
        // A keyword with no templates hides the results and shows the panel again.
        search("没有这种模板")
        waitUntil { panel.isShown && !results.isShown }

        search("写真")
        waitUntil { results.isShown }
        // Back from results returns to the panel and leaves the activity running instead of
        // closing it.
        page.requireActivity().onBackPressedDispatcher.onBackPressed()
        assertTrue(panel.isShown)
        assertFalse(results.isShown)
        assertFalse(page.requireActivity().isFinishing)
    }

    // job 10: a tag tap opens its template by type (jumpType 1) or its web page
    @Test
    fun tagTapsRouteByType() {
        // Expected routes come from the stub's catalogue file, keyed by tag name. Any jumpType
        // other than 1 leads to the web page; otherwise img_to_video leads to the dance preview,
        // one_img_to_one_img to style select, and any other type to image-to-video.
        val catalogue = JsonParser.parseString(File("stubs/stubserver/catalogue.json").readText()).asJsonObject
            .getAsJsonArray("tags").map { it.asJsonObject }.associateBy { it["name"].asString }
        openSearch()
        texts(tags).forEachIndexed { i, name ->
            (tags as ViewGroup).getChildAt(i).performClick()
            val tag = catalogue.getValue(name)
            val expected = if (tag["jumpType"].asString != "1") WebPageFragment::class.java else when (tag["capabilityType"].asString) {
                "img_to_video" -> AiDancePreFragment::class.java
                "one_img_to_one_img" -> AiPhotoStyleSelectFragment::class.java
                else -> SampleVideoCreateFragment::class.java
            }
            val opened = nextStarted()!!
            // The tag name is the assertion message, so a failure names the tag.
            assertEquals(name, expected.name, opened.screen)
            // Screens bound to a template must receive templateId as a string extra, read here
            // under AiDancePreFragment's key for both of them.
            if (tag["jumpType"].asString == "1" && expected != SampleVideoCreateFragment::class.java) {
                assertEquals(tag["templateId"].asString, opened.getStringExtra(AiDancePreFragment.ARG_TEMP_ID))
            }
        }
    }

    // rule: an empty field opens the shown hot word's link, or searches a displayOnly word; with no hot words it asks for text
    @Test
    fun emptyFieldFallsBackToTheShownHotWord() {
        openSearch()
        // With the field empty, a tap uses the first shown hot word, which opens the dance list.
        bar.binding.tvSearch.performClick()
        assertEquals(AiDanceListFragment::class.java.name, nextStarted()!!.screen)

        pastFastClickGuard()
        // Polls up to 80 times at 250 ms, about 20 s in all, until the bar reaches position 3. The
        // assertion message prints the bar's texts if it never does.
        repeat(80) { if (bar.binding.tbvSearch.currentPosition != 3) idle(250) }
        assertTrue(texts(bar).toString(), texts(bar).contains("试试搜\"职业证件照\""))
        bar.binding.tvSearch.performClick()
        // Tapping this word starts no page. It is searched instead and returns exactly one
        // template of that name.
        assertEquals(null, nextStarted()?.screen)
        waitUntil { results.isShown }
        assertEquals(listOf("职业证件照"), (results.adapter as HomeAiDanceAdapter).items.map { it.name })
        pastFastClickGuard()

        // A bare HomeSearchView is built outside the page with a no-op search listener and no hot
        // words loaded, so tapping it with an empty field must show the prompt toast.
        HomeSearchView(page.requireContext()).apply { searchListener = { _, _ -> } }.binding.tvSearch.performClick()
        assertTrue(ShadowToast.showedToast("请输入搜索内容"))
    }
}
