/*
 * Converts images between Bitmap, file path, content Uri and Base64 text. encodeBitmapToBase64
 * compresses a bitmap to JPEG at a given quality, and computeJpegQuality can pick that quality by
 * stepping down until the JPEG fits a size cap. decodeSampledBitmap loads a downscaled bitmap from
 * a file, readUriAsBase64 streams a Uri's raw bytes into Base64, and getRealPathFromUri queries
 * the MediaStore DATA column. Base64 output uses NO_WRAP, so it contains no line breaks.
 */
package com.alrilor.aibeautycamera.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 *
 * 图片处理工具
 */
object ImageUtils {

    /**
     * 转换图片为Base64
     */
    fun encodeBitmapToBase64(bitmap: Bitmap?, quality: Int): String =
        bitmap?.let {
            // A null bitmap yields "" rather than null.
            ByteArrayOutputStream().use { byteArrayOutputStream ->
                it.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
                Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
            }
        } ?: ""


    /**
     * 加载采样优化后的bitmap
     */
    fun decodeSampledBitmap(imagePath: String): Bitmap? {
        // 首先判断，Bitmap对象的高和宽
        var bitmap: Bitmap? = null
        val option = BitmapFactory.Options()
        // This first pass fills only outWidth and outHeight, without allocating pixels. When the
        // file cannot be decoded they stay -1, and the method returns null.
        option.inJustDecodeBounds = true
        // 只解码图片的边缘（图片的高和宽）
        BitmapFactory.decodeFile(imagePath, option)
        var sampleSize: Int
        // 限制图片的高和宽
        val limitWidth = 480.0
        val limitHeight = 800.0

        val width = option.outWidth
        val height = option.outHeight
        sampleSize = 1
        // The sample size is the truncated ratio of the longer side to its limit. A 2000x1000
        // image gives 2000 / 480 = 4.16, so 4. A 1000x3000 image gives 3000 / 800 = 3.75, so 3.
        // Images within the limits keep 1.
        if (width != -1 && height != -1) {
            if (width > height && width > limitWidth) {
                sampleSize = (width / limitWidth).toInt()
            } else if (width < height && height > limitHeight) {
                sampleSize = (height / limitHeight).toInt()
            } else if (width == height && width > limitWidth) {
                sampleSize = (width / limitWidth).toInt()
            }
            // 降低采样率
            val option2 = BitmapFactory.Options()
            option2.inSampleSize = sampleSize
            // RGB_565 stores two bytes per pixel and drops alpha.
            option2.inPreferredConfig = Bitmap.Config.RGB_565
            // 重新解码
            bitmap = BitmapFactory.decodeFile(imagePath, option2)
        }
        return bitmap
    }


    /**
     * Compresses at 100, then retries at 80, 60, 40, 20 and 0 while the JPEG exceeds 2048 KB. It
     * stops once quality is 10 or below, so the result can be 0 and may still exceed the cap. A
     * null bitmap returns 100.
     */
    fun computeJpegQuality(bitmap: Bitmap?): Int {
        if (bitmap == null) return 100
        var quality = 100
        val targetMaxKb = 2048 // 目标最大2MB
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
        while (output.toByteArray().size / 1024 > targetMaxKb) {
            output.reset()
            if (quality <= 10) break
            quality -= 20
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
        }
        return quality
    }

    fun parseUri(path: String): Uri {
        return Uri.parse(path)
    }

    /**
     *
     *  将照片转换为所需字符串
     */
    @SuppressLint("Recycle")
    fun readUriAsBase64(contentResolver: ContentResolver, uri: Uri): String? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            // use closes the stream. A null stream returns null, and any exception, including one
            // from openInputStream, is printed and also yields null.
            contentResolver.openInputStream(uri).use { inputStream ->
                if (inputStream == null) return null
                val buffer = ByteArray(1024)
                var len: Int
                while (inputStream.read(buffer).also { len = it } != -1) {
                    byteArrayOutputStream.write(buffer, 0, len)
                }
                return Base64.encodeToString(
                    byteArrayOutputStream.toByteArray(),
                    Base64.NO_WRAP
                );
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


    /**
     * 获取真实路径
     */
    fun getRealPathFromUri(context: Context, uri: Uri): String {
        // Only the DATA column is requested, and just its first row is read below.
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(uri, proj, null, null, null)
        // Only the first row is read. A null or empty cursor, a missing column or a null value
        // returns "".
        return if (cursor != null) {
            val columnIndex = cursor.getColumnIndex(proj[0])
            val path = if (cursor.moveToFirst() && columnIndex >= 0) cursor.getString(columnIndex) else null
            cursor.close()
            path ?: ""
        } else {
            ""
        }
    }
}
