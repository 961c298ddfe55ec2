/*
 * Drives the two template entry pages with Robolectric, the photo-style selector and the dance
 * preview, and each ends at the create page. MakingTestBase helpers open the started page, read
 * the visible dialog and feed a photo file back as the picker's result. The page must have started
 * the picker before the file is delivered. The test then reads the next started intent for the
 * create page's path and template extras, and expects the entry page to be finishing.
 */
package com.alrilor.aibeautycamera.fragment

import android.media.MediaPlayer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.data.AiTempData
import com.alrilor.aibeautycamera.view.SimpleVideoView
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import testsupport.account.app

/** Jobs 14 and 15: choosing a photo style or a dance, then a photo, to reach the create page. */
class TemplatePickTest : MakingTestBase() {

    /**
     * startByType only sends the intent for template type and id. openStarted builds the page from
     * it.
     */
    private fun openStyleSelect() = run {
        AiPhotoStyleSelectFragment.startByType(app, "one_img_to_one_img", "p1")
        openStarted()
    }

    // Job 14: styles of the fetched template, first one selected; Create → agreement → picker → create page with the style.
    @Test
    fun photoStyleSelectLeadsToTheCreatePageWithTheChosenStyle() {
        val activity = openStyleSelect()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Template p1 carries three styles. Waiting for the first holder ensures the list is laid
        // out, so its positions can be read.
        waitUntil { list.adapter!!.itemCount == 3 && list.findViewHolderForAdapterPosition(0) != null }
        assertTrue(texts(activity.window.decorView).contains("法式复古"))
        // vSelect marks the chosen style: VISIBLE on the first item and INVISIBLE on the others.
        val selected = (0 until 3).map { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.vSelect)?.visibility }
        assertEquals(View.VISIBLE, selected[0])
        assertEquals(View.INVISIBLE, selected[1])

        // Choosing the second style is what makes the create intent carry id p1s2.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        tap(activity.findViewById(R.id.tvCreate))
        // The AI-use agreement dialog comes before the picker, and only agreeing starts it.
        waitUntil { shownDialog(activity) != null }
        tap(shownDialog(activity)!!.findViewById(R.id.tvAgree))
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(PictureSelectorSupporterActivity::class.java.name, picker.component!!.className)

        val file = photo()
        pick(file)
        val create = shadowOf(activity).nextStartedActivity
        // The create page is a fragment in a container activity, so its class arrives as the
        // FRAGMENT_CLASS extra.
        assertEquals(AiDanceCreateFragment::class.java.name, create.getStringExtra("com.welsalia.base.util.FRAGMENT_CLASS"))
        assertEquals(file.absolutePath, create.getStringExtra(AiDanceCreateFragment.INTENT_PATH))
        assertEquals("p1s2", create.getParcelableExtra<AiTempData>(AiDanceCreateFragment.INTENT_DATA)!!.id)
        assertTrue(activity.isFinishing)
    }

    // Job 14: rejecting the AI-use agreement closes the page and opens no picker.
    @Test
    fun rejectingTheAgreementClosesThePage() {
        val activity = openStyleSelect()
        waitUntil { activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 3 }
        tap(activity.findViewById(R.id.tvCreate))
        waitUntil { shownDialog(activity) != null }
        tap(shownDialog(activity)!!.findViewById(R.id.tvReject))
        assertTrue(activity.isFinishing)
        // Nothing is started after the rejection, so no intent is queued.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    // Job 15: the template's video plays and pauses in onPause; import → tips → picker → create page with the dance.
    @Test
    fun dancePreviewPlaysAndImportsAPhoto() {
        val dance = template("d1")
        // Gives the template's URL a 3000 ms duration and no preparation delay, so the shadow
        // player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dance.url), ShadowMediaPlayer.MediaInfo(3000, 0))
        var player: MediaPlayer? = null
        // The create listener captures the player the video view builds, since the test has no
        // other handle on it.
        ShadowMediaPlayer.setCreateListener { p, _ -> player = p }
        AiDancePreFragment.launchWithType(app, "img_to_video", "d1")
        val controller = Robolectric.buildActivity(
            com.welsalia.base.util.FragmentContainerActivity::class.java, shadowOf(app).nextStartedActivity
        ).setup()
        val activity = controller.get()
        val video = activity.findViewById<SimpleVideoView>(R.id.videoView)
        waitUntil { video.visibility == View.VISIBLE }
        // Robolectric never creates surfaces by itself, so the callback is called with the
        // shadow's fake holder to let playback start.
        video.surfaceCreated(shadowOf(video.findViewById<android.view.SurfaceView>(R.id.surfaceView)).fakeSurfaceHolder)
        waitUntil { player?.isPlaying == true }
        assertEquals(DataSource.toDataSource(dance.url), shadowOf(player!!).dataSource)
        assertTrue(player!!.isLooping)
        // Pausing the activity must stop playback. resume brings the page back for the import
        // steps that follow.
        controller.pause()
        assertFalse(player!!.isPlaying)
        controller.resume()

        tap(activity.findViewById(R.id.tvImportImg))
        waitUntil { shownDialog(activity) != null }
        // Confirming the tips dialog starts the picker.
        tap(shownDialog(activity)!!.findViewById(R.id.tvSure))
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val file = photo()
        pick(file)
        val create = shadowOf(activity).nextStartedActivity
        assertEquals(file.absolutePath, create.getStringExtra(AiDanceCreateFragment.INTENT_PATH))
        assertEquals("d1", create.getParcelableExtra<AiTempData>(AiDanceCreateFragment.INTENT_DATA)!!.id)
        assertTrue(activity.isFinishing)
    }
}
