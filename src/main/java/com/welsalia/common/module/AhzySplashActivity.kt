package com.welsalia.common.module

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The splash screen. It shows the layout [layoutId], runs the start-up step [startLoading], reports the load
 * progress (0..100) through [loadProgress], then calls [openNextScreen] to leave and finishes. It is a coroutine scope on
 * the main thread, cancelled in onDestroy.
 */
abstract class AhzySplashActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    private val progress = MutableLiveData(0)

    /** The splash layout. */
    abstract fun layoutId(): Int

    /** Leaves the splash screen (opens the next screen); the splash finishes right after. */
    abstract fun openNextScreen()

    /** The start-up step; a subclass adds its own preloading and calls super. */
    open fun startLoading() {
    }

    /** The load progress, 0..100. */
    fun loadProgress(): LiveData<Int> = progress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        // Starts on the next turn of the main thread, once the subclass's onCreate has run.
        launch {
            startLoading()
            while ((progress.value ?: 0) < 100) {
                delay(PROGRESS_STEP_MS)
                progress.value = minOf(100, (progress.value ?: 0) + PROGRESS_STEP)
            }
            openNextScreen()
            finish()
        }
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    private companion object {
        const val PROGRESS_STEP = 10
        const val PROGRESS_STEP_MS = 100L
    }
}
