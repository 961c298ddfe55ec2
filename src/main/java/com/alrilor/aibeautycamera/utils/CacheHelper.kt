package com.alrilor.aibeautycamera.utils

import android.content.Context
import java.io.File

object CacheHelper {
    /** A path for [name] in the app's cache directory. */
    fun cacheFile(context: Context, name: String): String = File(context.cacheDir, name).absolutePath

    /** Deletes everything inside [dir]; the directory itself stays. */
    fun clearCache(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
