package com.welsalia.common.module.main

import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseActivity
import com.welsalia.base.arch.BaseViewModel

/**
 * The base of the app's main screen. The subclass supplies its view model ([o0]) and its two ad
 * placement ids ([C0], [D0]); [Y] is its init hook, run once the binding ([R]) is set.
 */
abstract class AhzyMainActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB>() {

    /** The main screen's view model. */
    abstract fun o0(): VM

    /** The placement id of the main screen's interstitial ad. */
    abstract fun C0(): String

    /** The placement id of the main screen's second ad unit. */
    abstract fun D0(): String

    /** Whether the framework applies its default status-bar style; a screen that styles the bar itself returns false. */
    open fun X(): Boolean = true

    /** The main screen's init hook (≡ [onActivityCreated]). */
    open fun Y(savedInstanceState: Bundle?) {
    }

    /** The screen's binding (≡ [mViewBinding]). */
    fun R(): VB = mViewBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (X()) WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
        Y(savedInstanceState)
    }
}
