/*
 * Routes each share request to the system share sheet. Every public method builds an ACTION_SEND
 * intent, and start wraps that intent in a chooser. In the shown code the platform argument only
 * selects the chooser title, and the user picks the receiving app.
 */
package com.welsalia.common.plugin

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

/** Sharing stand-in: hands the content to the system share sheet (an ACTION_SEND chooser) instead of a platform SDK. */
class IntentSharePlugin : ISharePlugin {

    /**
     * The bitmap is first written to the media store so it can travel as a content URI instead of
     * raw pixels.
     */
    override fun shareImage(activity: Activity, bitmap: Bitmap, platform: ISharePlugin.SharePlatform) {
        // If insertImage throws or returns null, uri stays null and the intent goes out typed as
        // an image but with no stream attached.
        val uri = runCatching {
            MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, "share", null)
        }.getOrNull()?.let { Uri.parse(it) }
        val intent = Intent(Intent.ACTION_SEND).setType("image/*")
        if (uri != null) {
            // The read grant lets whichever app the user picks open the content URI.
            intent.putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        start(activity, intent, platform)
    }

    /**
     * The URL travels as plain text, not as image data.
     */
    override fun shareImage(activity: Activity, imageUrl: String, platform: ISharePlugin.SharePlatform) {
        start(activity, Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, imageUrl), platform)
    }

    override fun shareVideo(activity: Activity, url: String, title: String, description: String, platform: ISharePlugin.SharePlatform) {
        // The subject is always the title. The description is dropped when it is empty or repeats
        // the title: title "A", description "A", url "u" gives "A\nu", while description "B" gives
        // "A\nB\nu".
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, if (description.isEmpty() || description == title) "$title\n$url" else "$title\n$description\n$url")
        start(activity, intent, platform)
    }

    private fun start(activity: Activity, intent: Intent, platform: ISharePlugin.SharePlatform) {
        // The when covers all three enum constants, so adding a platform to the enum makes this
        // fail to compile until it gets a title.
        val title = when (platform) {
            ISharePlugin.SharePlatform.WeChat -> "分享到微信"
            ISharePlugin.SharePlatform.WeChatCircle -> "分享到朋友圈"
            ISharePlugin.SharePlatform.Qq -> "分享到QQ"
        }
        activity.startActivity(Intent.createChooser(intent, title))
    }
}
