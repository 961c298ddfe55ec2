/*
 * Wraps ImmersionBar calls for reading status bar and notch heights and for changing the status
 * bar's visibility and font colour. The height and notch queries catch any exception and fall back
 * to 0 or false. The Compat variants return 0 for a Context that is not an Activity.
 */
package com.alrilor.aibeautycamera.utils

import android.app.Activity
import android.content.Context
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.alrilor.aibeautycamera.R

object StatusBarHelper {
    /**
     * On a notched screen getNotchHeight runs twice, once for the check and once for the result;
     * any exception yields 0.
     */
    fun getStatusBarHeight(activity: Activity): Int {
        try {
            // The notch height is used only on a notched screen and when positive. Otherwise getStatusBarHeight supplies
            // the value.
            return if (hasNotch(activity) && getNotchHeight(activity) > 0) {
                getNotchHeight(activity)
            } else {
                ImmersionBar.getStatusBarHeight(activity)
            }
        } catch (e: Exception) {
            e.toString()
        }
        return 0
    }

    fun getStatusBarHeightCompat(context: Context): Int {
        if (context is Activity) {
            return getStatusBarHeight(context)
        }
        return 0
    }

    /**
     * Returns 0 whenever ImmersionBar throws, which getStatusBarHeight then treats as no usable
     * notch height.
     */
    fun getNotchHeight(activity: Activity): Int {
        try {
            return ImmersionBar.getNotchHeight(activity)
        } catch (e: Exception) {
            e.toString()
        }
        return 0
    }

    fun getNotchHeightCompat(context: Context): Int {
        if (context is Activity) {
            return getNotchHeight(context)
        }
        return 0
    }

    /**
     * A failure reads as no notch, so getStatusBarHeight falls back to the plain status bar
     * height.
     */
    fun hasNotch(activity: Activity): Boolean {
        try {
            return ImmersionBar.hasNotchScreen(activity)
        } catch (e: Exception) {
            e.toString()
        }
        return false
    }

    /**
     * Only turns on dark status bar font; unlike hideStatusBar it does not call
     * transparentStatusBar or set navigation bar options.
     */
    fun makeStatusBarTransparent(activity: Activity) {
        try {
            ImmersionBar.with(activity)
                .statusBarDarkFont(true)
                .init()
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * 隐藏状态栏
     */
    fun hideStatusBar(activity: Activity) {
        try {
            // Same chain as showStatusBar except for FLAG_HIDE_STATUS_BAR, which hides only the
            // status bar.
            ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_translate)
                .navigationBarDarkIcon(true)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init()
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * 显示状态栏
     */
    fun showStatusBar(activity: Activity) {
        try {
            // FLAG_SHOW_BAR brings back bars hidden by hideStatusBar; the rest of the chain
            // matches it.
            ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_translate)
                .navigationBarDarkIcon(true)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .init()
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Unlike the other setters, this and enableDarkStatusBarFont let exceptions propagate. The two
     * differ only in the boolean passed to statusBarDarkFont.
     */
    fun disableDarkStatusBarFont(activity: Activity) {
        ImmersionBar.with(activity)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.color_translate)
            .navigationBarDarkIcon(true)
            .init()
    }

    /**
     * 将状态栏改为深色字体
     */
    fun enableDarkStatusBarFont(activity: Activity) {
        ImmersionBar.with(activity)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.color_translate)
            .navigationBarDarkIcon(true)
            .init()
    }
}
