/*
 * Small system helpers: copying text to the clipboard with a toast, reading the app's version
 * name, opening a URL through a chooser, and a click debounce check. isFastClick is the only
 * stateful one. Its lastClickTime lives in this object and is shared by every caller in the
 * process.
 */
package com.alrilor.aibeautycamera.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import util.ToastLogger

/**
 *
 * 系统工具
 */
object SystemUtils {
    /**
     * Time of the last click accepted by isFastClick. Starting at 0 lets the first call pass.
     */
    private var lastClickTime = 0L


    /**
     * 复制到剪切板
     */
    fun copyToClipboard(context: Context, text: String) {
        ContextCompat.getSystemService(context, ClipboardManager::class.java)?.let { clipboardManager ->
            val clipData = ClipData.newPlainText("label", text)
            clipboardManager.setPrimaryClip(clipData)
            ToastLogger.toast("已复制到剪切板")
        } ?: ToastLogger.toast("复制失败")
    }

    /**
     * 获取应用版本号
     *
     * @param context 上下文
     * @return 版本 ,异常时返回 ""
     */
    fun getVersionName(context: Context): String {
        try {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return ""
        }

    }

    /**
     * 通过浏览器打开
     *
     * @param context 上下文
     * @param url     地址链接
     */
    fun openInBrowser(context: Context, url: String?) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        // A null result means no installed app can view this Uri, so a toast is shown instead of
        // starting an activity.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
        } else {
            ToastLogger.toast(context, "请下载浏览器")
        }
    }

    /**
     * 是否快速点击
     */
    fun isFastClick(): Boolean {
        val time = System.currentTimeMillis()
        val difference = time - lastClickTime
        // If the last accepted click was at 1000 ms, a call at 1300 returns true and leaves
        // lastClickTime at 1000. A call at 1400 returns false and moves it to 1400. A difference
        // of zero or less counts as not fast.
        if (1L <= difference && difference < 400L) {
            return true
        }
        lastClickTime = time
        return false
    }

}
