/*
 * Follows a fragment from its static start call to a shown page. start only records an intent on
 * the shadow application, so the test builds FragmentContainerActivity from that intent itself.
 * The template comes from the stub server's p2 answer, parsed with Gson. It is then compared with
 * the parcelable argument the fragment received and with what its list and texts display.
 */
package com.welsalia.base.util

import androidx.recyclerview.widget.RecyclerView
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.data.AiTempData
import com.alrilor.aibeautycamera.fragment.AiPhotoStyleSelectFragment
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest
import testsupport.Backend

class FragmentLauncherTest : AppTest() {

    // a fragment opened by its own launcher shows in the container activity with its (parcelable) argument; back closes it
    @Test
    fun launchedFragmentShowsWithItsArguments() {
        val json = JsonParser.parseString(Backend.get("ai/home/templates/p2")).asJsonObject.getAsJsonObject("data")
        val template = Gson().fromJson(json, AiTempData::class.java)
        val app = RuntimeEnvironment.getApplication()
        AiPhotoStyleSelectFragment.start(app, template)

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(FragmentContainerActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
        val fragment = activity.hostedFragment() as AiPhotoStyleSelectFragment
        assertEquals(template.id, fragment.requireArguments().getParcelable<AiTempData>(AiPhotoStyleSelectFragment.ARG_TEMP)!!.id)

        val styles = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The style list fills asynchronously, so the looper runs until the adapter has items
        // before its count is compared with the template's list size.
        waitUntil { styles.adapter!!.itemCount > 0 }
        assertEquals(template.list.size, styles.adapter!!.itemCount)
        assertTrue(texts(activity.window.decorView).contains(template.name))

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
