package com.welsalia.common.module.main

import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseActivity
import com.welsalia.base.arch.BaseViewModel

/**
 * The base of the app's main screen. The subclass supplies its view model ([mainViewModel]) and its two ad
 * placement ids ([firstAdPlacementId], [secondAdPlacementId]); [initView] is its init hook, run once the binding
 * ([mViewBinding]) is set.
 */
abstract class AhzyMainActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB>() {

    /** The main screen's view model. */
    abstract fun mainViewModel(): VM

    /** The placement id of the main screen's first ad unit. */
    abstract fun firstAdPlacementId(): String

    /** The placement id of the main screen's second ad unit. */
    abstract fun secondAdPlacementId(): String

    /** Whether the framework applies its default status-bar style; a screen that styles the bar itself returns false. */
    open fun useDefaultStatusBar(): Boolean = true

    /** The main screen's init hook (≡ [onActivityCreated]). */
    open fun initView(savedInstanceState: Bundle?) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (useDefaultStatusBar()) WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
        initView(savedInstanceState)
    }
}
