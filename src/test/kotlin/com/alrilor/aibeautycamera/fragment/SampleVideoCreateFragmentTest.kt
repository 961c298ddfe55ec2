package com.alrilor.aibeautycamera.fragment

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.dialog.VipDialog
import com.alrilor.aibeautycamera.utils.GlideImageLoader
import com.alrilor.aibeautycamera.view.ImgToVideoUploadView
import com.alrilor.cos.CosUploadManager
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import testsupport.account.app
import testsupport.account.signIn
import testsupport.account.waitForTexts

/** Job 17: image-to-video. */
class SampleVideoCreateFragmentTest : MakingTestBase() {

    // Job 17: cost by resolution from the server; no image → "请选择图片"; the photo goes up as a video task on the
    // free trial and the picker resets; with the trial used and no points, the VIP dialog.
    @Test
    fun imageToVideoCostsCheckImageSubmitsAndGates() {
        // uploads work again after the upload service was released
        CosUploadManager.init(app)
        CosUploadManager.release()
        signIn()
        SampleVideoCreateFragment.start(app)
        val activity = openStarted()
        val fee = activity.findViewById<TextView>(R.id.tvPointFee)
        waitUntil { fee.text == "(10积分)" && activity.findViewById<TextView>(R.id.tvNum).text == "（剩余积分：0）" }
        settle()
        tap(activity.findViewById<android.view.View>(R.id.fblView).findViewById<LinearLayout>(R.id.llOptions).getChildAt(1))
        assertEquals("(20积分)", fee.text.toString())

        tap(activity.findViewById(R.id.llCreate))
        assertEquals("请选择图片", toast())

        val upload = activity.findViewById<ImgToVideoUploadView>(R.id.uploadView)
        val photo = photo()
        tap(upload.binding.llUpload)
        pick(photo)
        assertEquals(photo.absolutePath, upload.uploadPath)
        tap(activity.findViewById(R.id.llCreate))
        waitUntil { shownDialog(activity) != null }
        val task = tasks().single()
        assertEquals("1", task["domainId"].asString)
        assertEquals("图生视频", task["resourceLabel"].asString)
        assertEquals("", upload.uploadPath)
        assertEquals(0, points())
        tap(shownDialog(activity)!!.findViewById(R.id.tvKnow))

        tap(upload.binding.llUpload)
        pick(photo)
        tap(activity.findViewById(R.id.llCreate))
        waitUntil { activity.supportFragmentManager.fragments.any { it is VipDialog } }
        assertEquals(1, tasks().size)

        // a rotation re-creates the page with the dialog, which offers both pay channels
        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
            .get(shadowOf(activity)) as ActivityController<*>
        activity.recreate()
        val dialog = { (controller.get() as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<VipDialog>().single() }
        waitUntil { dialog().dialog?.isShowing == true }
        waitForTexts(dialog().requireDialog().window!!.decorView, "微信支付", "支付宝支付")
        // an image load that lands on the page the rotation destroyed is dropped
        GlideImageLoader.loadImage(ImageView(activity), photo.absolutePath)
    }
}
