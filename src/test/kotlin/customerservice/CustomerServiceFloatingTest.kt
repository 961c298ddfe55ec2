/*
 * Drives the customer-service entry points through real screens with the shared account steps:
 * sign-in, VIP purchase, the main and Mine pages, and taps on labelled views. One test follows a
 * VIP user's tap to the chat activity that nextStarted picks out, then reads the agent id it
 * shows. Another checks the refusal toasts. The third installs Media as the MediaStore provider,
 * so the album picker groups a fixed set of rows.
 */
package customerservice

import testsupport.AppTest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.MediaStore
import com.tencent.qcloud.tuicore.interfaces.TUIValueCallback
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.beans.BucketBean
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.presenter.AlbumPickerProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import testsupport.account.app
import testsupport.account.becomeVip
import testsupport.account.nextStarted
import testsupport.account.openMain
import testsupport.account.openMine
import testsupport.account.signIn
import testsupport.account.tap

class CustomerServiceFloatingTest : AppTest() {

    // Job 31: a signed-in VIP user gets the floating button (switch on); a tap signs in to IM and opens the chat
    // with the agent the server names.
    @Test
    fun vipUserOpensTheChatFromTheFloatingButton() {
        signIn()
        becomeVip()
        val main = openMain()
        // The label can appear only after asynchronous loading, so the test waits for it before
        // tapping.
        waitUntil { texts(main.window.decorView).contains("客服") }
        tap(main.window.decorView, "客服")
        val intent = nextStarted { it.component?.className == TUIC2CChatActivity::class.java.name }
        val chat = Robolectric.buildActivity(TUIC2CChatActivity::class.java, intent).setup().get()
        assertEquals("cs-agent-1", chat.chatIdView.text.toString())
        assertEquals(listOf("cs-agent-1", "客服"), texts(chat.window.decorView))
    }

    // VIP-only rule: no button for others; the Mine contact row says "not signed in", then "not a member".
    @Test
    fun contactIsRefusedToSignedOutAndNonVipUsers() {
        val mine = openMine()
        tap(mine.requireView(), "联系客服")
        assertEquals("用户未登录", ShadowToast.getTextOfLatestToast())
        // The signed-out main activity is finished before signing in, so the second pass uses the
        // fresh one that openMine builds.
        mine.requireActivity().finish()

        signIn()
        val signedIn = openMine()
        tap(signedIn.requireView(), "联系客服")
        assertEquals("用户非会员", ShadowToast.getTextOfLatestToast())
        assertFalse(texts(signedIn.requireActivity().window.decorView).contains("客服"))
    }

    /**
     * Fake media provider: each row is built from the requested projection, so every column the
     * picker asks for gets a value.
     */
    class Media : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
            // The URI decides the media kind. Video queries get one Camera row (id 7); all others
            // get two images, Camera (id 1) and Screenshots (id 2).
            val video = uri.toString().contains("/video/")
            return MatrixCursor(projection!!.map { it }.toTypedArray()).apply {
                val rows = if (video) listOf(7L to "Camera") else listOf(1L to "Camera", 2L to "Screenshots")
                rows.forEach { (id, bucket) ->
                    addRow(projection!!.map {
                        // Any column not named here gets 1000 + id, e.g. 1001 for image 1, so it
                        // is non-null and differs per row.
                        when (it) {
                            MediaStore.MediaColumns._ID -> id
                            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> bucket
                            MediaStore.MediaColumns.MIME_TYPE -> if (video) "video/mp4" else "image/jpeg"
                            MediaStore.MediaColumns.IS_FAVORITE -> 0
                            else -> 1000L + id
                        }
                    })
                }
            }
        }
        /**
         * The selection-based overload ignores its selection, arguments and sort order and
         * delegates to the Bundle overload, so both return the same rows.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = query(uri, p, null, null)
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    // Job 31: the chat's album picker lists the device's images and videos by bucket.
    @Test
    fun albumPickerListsTheDevicesMedia() {
        // Registers Media under MediaStore.AUTHORITY so the picker's content-resolver queries
        // reach it.
        Robolectric.buildContentProvider(Media::class.java).create(MediaStore.AUTHORITY)
        var buckets: List<BucketBean>? = null
        AlbumPickerProvider().apply { init(app) }.loadImageVideo(object : TUIValueCallback<List<BucketBean>>() {
            override fun onSuccess(data: List<BucketBean>) {
                buckets = data
            }

            override fun onError(code: Int, desc: String?) {}
        })
        // The first bucket holds all three items (images 1 and 2 and video 7) once loading has
        // finished.
        waitUntil { buckets?.first()?.albumList?.size == 3 }
        // Camera holds 2 because both image 1 and video 7 are in it; Screenshots holds only image
        // 2.
        assertEquals(mapOf("All photos and videos" to 3, "All videos" to 1, "Camera" to 2, "Screenshots" to 1),
            buckets!!.associate { it.bucketName to it.albumList.size })
    }
}
