package com.alrilor.aibeautycamera.fragment

import android.Manifest
import android.content.Intent
import android.media.MediaPlayer
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.data.CreateResultData
import com.alrilor.aibeautycamera.view.SimpleVideoView
import com.alrilor.aibeautycamera.vm.MainVm
import com.alrilor.aibeautycamera.utils.UserSession
import com.google.gson.Gson
import com.welsalia.base.util.FragmentContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubserver.StubServer

/** Jobs 20–22: a finished work shown, the save's reward-ad gate, and sharing. */
class CreateResultFragmentTest : MakingTestBase() {

    /** The user's finished works from the server, newest first: a photo and a dance video. */
    private fun finishedWorks(): List<CreateResultData> {
        post("ai/task/submit", """{"resourceId":"d1","imageUrl":"${backendUrl("media/img/64b5f6-src.png")}"}""")
        post("ai/task/submit", """{"resourceId":"p4s1","imageUrl":"${backendUrl("media/img/64b5f6-src.png")}"}""")
        StubServer.completeAllTasks()
        return tasks().map { Gson().fromJson(it, CreateResultData::class.java) }
    }

    private fun open(work: CreateResultData): FragmentContainerActivity {
        CreateResultFragment.start(app, work)
        return openStarted()
    }

    // Job 20: a video result plays its resultUrl; an image result shows it and hides the player.
    @Test
    fun resultPlaysVideoOrShowsImage() {
        login()
        val (photo, video) = finishedWorks()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.resultUrl), ShadowMediaPlayer.MediaInfo(3000, 0))
        var player: MediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { p, _ -> player = p }
        val videoView = open(video).findViewById<SimpleVideoView>(R.id.videoView)
        videoView.surfaceCreated(shadowOf(videoView.findViewById<SurfaceView>(R.id.surfaceView)).fakeSurfaceHolder)
        waitUntil { player?.isPlaying == true }
        assertEquals(DataSource.toDataSource(video.resultUrl), shadowOf(player!!).dataSource)

        val activity = open(photo)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.videoView).visibility)
        waitUntil { activity.findViewById<ImageView>(R.id.ivResult).drawable != null }
    }

    private fun storageAsked(before: android.app.Dialog?) = ShadowDialog.getLatestDialog()
        .let { it !== before && it is androidx.appcompat.app.AlertDialog && it.isShowing }

    // Job 21 gate: a non-VIP save first watches the reward ad and reports it to the server; a VIP save skips the ad.
    // Both then ask for storage (left denied here: the download runs through FileDownloader's service).
    @Test
    fun nonVipSaveWatchesTheRewardAdFirst() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        login()
        val (photo, video) = finishedWorks()
        assertEquals("0", photo.watchIncentiveVideo)
        tap(open(photo).findViewById(R.id.tvSave))
        waitUntil { storageAsked(null) }
        assertEquals("1", tasks()[0]["watchIncentiveVideo"].asString)

        buy(101)
        val asked = ShadowDialog.getLatestDialog()
        tap(open(video).findViewById(R.id.tvSave))
        waitUntil { storageAsked(asked) }
        settle()
        assertEquals("0", tasks()[1]["watchIncentiveVideo"].asString)
    }

    // Job 22: non-VIP shares the poster with its caption and sees "开通会员"; VIP shares the 4K image plainly.
    @Test
    fun shareGivesPosterToNonVipAndTheImageToVip() {
        login()
        val photo = finishedWorks()[0]
        var activity = open(photo)
        tap(activity.findViewById(R.id.tvShare))
        waitUntil { shownDialog(activity) != null }
        var dialog = shownDialog(activity)!!
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.llOpenVip).visibility)
        tap(dialog.findViewById(R.id.tvWx))
        waitUntil { shownDialog(activity)?.findViewById<TextView>(R.id.tvDes) != null }
        val poster = shownDialog(activity)!!
        assertTrue(poster.findViewById<TextView>(R.id.tvDes).text.endsWith("用【${photo.resourceLabel}】生成了一张美照"))
        waitUntil { poster.findViewById<ImageView>(R.id.ivImage).drawable != null }
        tap(poster.findViewById(R.id.tvSave))
        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, shared.action)
        assertEquals("image/*", shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)

        tap(activity.findViewById(R.id.tvShare))
        waitUntil { shownDialog(activity)?.findViewById<View>(R.id.tvOpenVip) != null }
        tap(shownDialog(activity)!!.findViewById(R.id.tvOpenVip))
        assertEquals(VipFragment::class.java.name,
            shadowOf(activity).nextStartedActivity.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT_CLASS))

        buy(101)
        MainVm(app).syncAccountPoints()
        waitUntil { UserSession.isVip(app) }
        activity = open(photo)
        tap(activity.findViewById(R.id.tvShare))
        waitUntil { shownDialog(activity) != null }
        dialog = shownDialog(activity)!!
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.llOpenVip).visibility)
        tap(dialog.findViewById(R.id.tvQQ))
        val plain = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(photo.bizResultUrlsObj!!.img4K, plain.getStringExtra(Intent.EXTRA_TEXT))
    }
}
