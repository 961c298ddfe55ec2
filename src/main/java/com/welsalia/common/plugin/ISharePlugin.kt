package com.welsalia.common.plugin

import android.app.Activity
import android.graphics.Bitmap

/** Shares an image, a link or a video to a platform. */
interface ISharePlugin {
    enum class SharePlatform { WeChat, WeChatCircle, Qq }

    fun shareImage(activity: Activity, bitmap: Bitmap, platform: SharePlatform)

    fun shareImage(activity: Activity, imageUrl: String, platform: SharePlatform)

    fun shareVideo(activity: Activity, url: String, title: String, description: String, platform: SharePlatform)
}
