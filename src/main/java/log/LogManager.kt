/*
 * Sends messages to Android Log under one fixed tag. log and info both write at info level, and
 * the String extensions forward to error and info.
 */
package log

import android.util.Log

/** The app's one logger. */
object LogManager {
    private const val TAG = "AiBeautyCamera"

    fun log(msg: String) {
        Log.i(TAG, msg)
    }

    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    fun warn(msg: String) {
        Log.w(TAG, msg)
    }

    fun error(msg: String) {
        Log.e(TAG, msg)
    }
}

fun String.loge() = LogManager.error(this)

fun String.logi() = LogManager.info(this)
