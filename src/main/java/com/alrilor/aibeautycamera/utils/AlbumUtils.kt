package com.alrilor.aibeautycamera.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File

/** Copies this file into the shared album as [name]; returns its Uri, or null when the write fails. */
fun File.saveToAlbum(context: Context, name: String): Uri? {
    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase())
        ?: "image/jpeg"
    val isVideo = mimeType.startsWith("video/")
    val collection = if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                if (isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
            )
        }
    }
    val resolver = context.contentResolver
    val uri = runCatching { resolver.insert(collection, values) }.getOrNull() ?: return null
    return try {
        val output = resolver.openOutputStream(uri) ?: throw IllegalStateException("no output stream")
        output.use { out -> inputStream().use { it.copyTo(out) } }
        uri
    } catch (e: Exception) {
        resolver.delete(uri, null, null)
        null
    }
}
