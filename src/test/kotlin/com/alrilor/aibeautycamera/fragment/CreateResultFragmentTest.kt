package com.alrilor.aibeautycamera.fragment

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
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
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.MessageSnapshotGate
import com.liulishuo.filedownloader.message.MessageSnapshotFlow
import com.liulishuo.filedownloader.services.FileDownloadService
import com.welsalia.base.util.FragmentContainerActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.net.URL
import testsupport.account.app
import testsupport.account.buy
import testsupport.account.signIn

/** Jobs 20–22: a finished work shown, saved to the album (reward-ad gate, URL choice, failures), and shared. */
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
        signIn()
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

    private var downloadService: ServiceController<FileDownloadService.SeparateProcessService>? = null

    /** Android binds FileDownloader's service in its own process; Robolectric runs no service, so bindService gets its binder
     *  here. One process shares the message flow that each side has for itself: the app's side keeps receiving. */
    private fun runDownloadService() {
        val intent = Intent(app, FileDownloadService.SeparateProcessService::class.java)
        downloadService = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java, intent).create()
        MessageSnapshotFlow.getImpl().setReceiver(MessageSnapshotGate())
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, downloadService!!.get().onBind(intent))
    }

    /** The process ends with the test: FileDownloader (a singleton here) lets go of this test's service, which stops. */
    @After
    fun stopDownloadService() {
        downloadService?.let { FileDownloader.getImpl().unBindService(); it.destroy() }
    }

    private fun savedName(): String = shadowOf(app.contentResolver).insertStatements.last().contentValues
        .getAsString(MediaStore.MediaColumns.DISPLAY_NAME)

    /** Taps Save on [work]'s page; returns the save's toast. The album (MediaStore's provider, which Robolectric
     *  lacks) writes the saved file into [album]; without one it refuses the write. */
    private fun save(work: CreateResultData, album: ByteArrayOutputStream? = ByteArrayOutputStream()): String {
        if (downloadService == null) runDownloadService()
        val activity = open(work)
        val collection = if (work.domainId == "1") MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // the album numbers its inserts from 1: a test saves a few times at most
        album?.let { (1..10).forEach { id -> shadowOf(activity.contentResolver).registerOutputStream(Uri.parse("$collection/$id"), it) } }
        ShadowToast.reset()
        tap(activity.findViewById(R.id.tvSave))
        waitUntil { toast() != null }
        return toast()!!
    }

    // Job 21: a non-VIP save first watches the reward ad and reports it to the server, then downloads the 2K image into the album.
    @Test
    fun nonVipSaveWatchesTheRewardAdThenSavesThe2kImage() {
        signIn()
        val photo = finishedWorks()[0].apply { bizResultUrlsObj!!.ai2K = backendUrl("media/img/00ff00-2k.png") }
        assertEquals("0", photo.watchIncentiveVideo)
        val album = ByteArrayOutputStream()
        assertEquals("保存成功", save(photo, album))
        assertEquals("1", tasks()[0]["watchIncentiveVideo"].asString)
        assertEquals("00ff00-2k.png", savedName())
        assertArrayEquals(URL(photo.bizResultUrlsObj!!.ai2K).readBytes(), album.toByteArray())
    }

    // VIP saves skip the ad: a photo saves img4K (ai2K, then resultUrl, when missing); a video saves resultUrl.
    @Test
    fun vipSavePicksThe4kImageOrTheVideo() {
        signIn()
        val (photo, video) = finishedWorks()
        buy(101)
        photo.bizResultUrlsObj!!.apply { img4K = backendUrl("media/img/ff0000-4k.png"); ai2K = backendUrl("media/img/00ff00-2k.png") }
        assertEquals("保存成功", save(photo))
        assertEquals("ff0000-4k.png", savedName())
        photo.bizResultUrlsObj!!.img4K = ""
        assertEquals("保存成功", save(photo))
        assertEquals("00ff00-2k.png", savedName())

        val album = ByteArrayOutputStream()
        assertEquals("保存成功", save(video, album))
        assertEquals(video.resultUrl.substringAfterLast("/"), savedName())
        assertArrayEquals(URL(video.resultUrl).readBytes(), album.toByteArray())
        assertEquals("0", tasks()[1]["watchIncentiveVideo"].asString)
    }

    // A result the server no longer has toasts "文件下载失败"; an album that refuses the write toasts "保存失败".
    @Test
    fun saveReportsDownloadAndAlbumFailures() {
        signIn()
        buy(101)
        val video = finishedWorks()[1]
        assertEquals("保存失败", save(video, album = null))
        assertEquals("文件下载失败", save(video.copy(resultUrl = backendUrl("storage/results/gone.mp4"))))
    }

    // Job 22: non-VIP shares the poster with its caption and sees "开通会员"; VIP shares the 4K image plainly.
    @Test
    fun shareGivesPosterToNonVipAndTheImageToVip() {
        signIn()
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
