/*
 * Shows the splash layout with a live loading percentage and reads three string extras from the
 * launching intent. It forwards them to MainActivity.startWithPush when the base class asks for
 * the next screen. Loading also starts a coroutine that fetches the channel list from AiApi. On
 * success the result is published to HomeTabConfigData and saved through PreferenceStore, while a
 * failure is swallowed and leaves both untouched.
 */
package com.alrilor.aibeautycamera.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import api.AiApi
import com.welsalia.common.module.AhzySplashActivity
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.data.HomeTabConfigData
import com.alrilor.aibeautycamera.utils.PreferenceStore
import util.WindowHelper
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

@SuppressLint("CustomSplashScreen")
class SplashActivity : AhzySplashActivity() {
    /**
     * These stay empty until readLaunchExtras runs in onCreate, and openNextScreen passes whatever
     * they hold at that moment.
     */
    private var afterOpenAction: String = ""
    private var targetActivityName: String = ""
    private var externalUrl: String = ""

    private val aiApi by inject<AiApi>()

    override fun layoutId(): Int = R.layout.activity_splash

    /**
     * The base loading runs first, then the tab config request starts in a coroutine; nothing here
     * waits for it to finish.
     */
    override fun startLoading() {
        super.startLoading()
        loadTabConfig()
    }

    override fun openNextScreen() {
        MainActivity.startWithPush(
            this,
            afterOpenAction,
            targetActivityName,
            externalUrl)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readLaunchExtras()
        WindowHelper.setupWindow(this)
        WindowHelper.setupDecor(this)
        val progressText: TextView = findViewById(R.id.tvProgress)
        loadProgress().observe(this, ProgressListener(progressText))
    }

    private fun readLaunchExtras() {
        // A missing extra becomes an empty string, so MainActivity receives non-null values.
        afterOpenAction = intent.getStringExtra("extra_after_open").orEmpty()
        targetActivityName = intent.getStringExtra("extra_activity").orEmpty()
        externalUrl = intent.getStringExtra("extra_url").orEmpty()
    }

    private fun loadTabConfig() {
        launch {
            runCatching { aiApi.getChannelList() }
                .onSuccess { config ->
                    HomeTabConfigData.tabConfigData.value = config
                    PreferenceStore.setHomeTabConfig(this@SplashActivity, config)
                }
        }
    }

    private class ProgressListener(
        private val progressText: TextView
    ) : (Int?) -> Unit {
        override fun invoke(progress: Int?) {
            // A null progress is interpolated as the text null, and a progress of 42 makes the
            // label end in 42%.
            progressText.text = "精彩资源加载中...... $progress%"
        }
    }
}
