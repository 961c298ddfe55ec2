/*
 * Uploads one local file, given either as a path or as a Uri, to a COS bucket through the Tencent
 * COS transfer manager, signing each request with session credentials passed in by the caller.
 * uploadPath and uploadUri both go through startUpload, which builds the object key under the
 * folder, creates a PutObjectRequest and starts a task with the service and config that init
 * prepared, so init must run first. currentTask is the shared state: it is set when an upload
 * starts, it blocks any further upload until UploadResultListener clears it, and the pause, resume
 * and cancel calls act on it. Progress and result callbacks are posted to the Main dispatcher in
 * the caller's scope.
 */
package com.alrilor.cos

import android.content.Context
import android.net.Uri
import log.LogManager
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.model.`object`.PutObjectRequest
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.cos.xml.transfer.TransferState
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CosUploadManager {

    private val TAG = "CosUploadManager"

    /**
     * This stays null until init runs, and every TransferManager built in startUpload receives it.
     */
    private var cosXmlService: CosXmlService? = null
    /**
     * This holds the one upload in flight. While it is non-null, startUpload rejects new uploads,
     * and only UploadResultListener sets it back to null.
     */
    private var currentTask: COSXMLUploadTask? = null

    private var transferConfig: TransferConfig? = null

    // UI主线程处理上传进度
    private fun dispatchProgress(scope: CoroutineScope, upProgressListener: ((complete: Long, target: Long) -> Unit)?, complete: Long, target: Long) {
        // Every progress tick is logged. The listener then gets the same complete and target pair
        // on Main, and if the listener is null only the log remains.
        LogManager.debug("$TAG  upload Progress: $complete/$target")
        // UI主线程处理
        scope.launch(Dispatchers.Main) {
            upProgressListener?.invoke(complete, target)
        }
    }

    internal fun cancelUpload() {
        // This does nothing before any upload has started or after the result listener has cleared
        // the task.
        currentTask?.cancel()
    }

    private fun getMediaType(filePath: String): String {
        // Each check looks for the extension anywhere in the path and ignores case, and the first
        // match in this order wins. So "clip.rmvb" hits ".rmvb" before ".rm", "a.docx" hits
        // ".docx" before ".doc", "photo.tiff" is "img" through ".tif", and "x.mp4.txt" returns
        // "video".
        if (filePath.contains(".jpg", true))
            return "img"
        if (filePath.contains(".png", true))
            return "img"
        if (filePath.contains(".jpeg", true))
            return "img"
        if (filePath.contains(".gif", true))
            return "img"
        if (filePath.contains(".webp", true))
            return "img"
        if (filePath.contains(".apng", true))
            return "img"
        if (filePath.contains(".bmp", true))
            return "img"
        if (filePath.contains(".tif", true))
            return "img"
        if (filePath.contains(".raw", true))
            return "img"
        if (filePath.contains(".mp4", true))
            return "video"
        if (filePath.contains(".3gp", true))
            return "video"
        if (filePath.contains(".avi", true))
            return "video"
        if (filePath.contains(".wma", true))
            return "video"
        if (filePath.contains(".rmvb", true))
            return "video"
        if (filePath.contains(".rm", true))
            return "video"
        if (filePath.contains(".flash", true))
            return "video"
        if (filePath.contains(".mid", true))
            return "video"
        if (filePath.contains(".txt", true))
            return "file"
        if (filePath.contains(".docx", true))
            return "file"
        if (filePath.contains(".doc", true))
            return "file"
        if (filePath.contains(".pdf", true))
            return "file"
        if (filePath.contains(".rtf", true))
            return "file"
        if (filePath.contains(".dotx", true))
            return "file"
        if (filePath.contains(".dotm", true))
            return "file"
        if (filePath.contains(".dot", true))
            return "file"
        if (filePath.contains(".html", true))
            return "file"
        // The path builders treat an empty result as "add no type subfolder".
        return ""
    }

    private fun buildCosPathForUri(cosPath: String, uri: Uri): String {
        var newCosPath = cosPath
        // A Uri with no path yields an empty string, which skips both the type folder and the file
        // name below.
        val path = uri.path ?: ""
        val mediaType = getMediaType(path)
        if (mediaType.isNotEmpty()) {
            newCosPath = "$newCosPath/$mediaType"
        }
        // With folder "docs", the Uri path "/x/a.pdf" and millis 123, the key becomes
        // "docs/file/123-a.pdf". A Uri without a path gives just "docs/123".
        if (path.isEmpty()) {
            newCosPath = "$newCosPath/${System.currentTimeMillis()}"
        } else {
            val fileName = path.substringAfterLast('/')
            newCosPath = "$newCosPath/${System.currentTimeMillis()}-$fileName"
        }
        return newCosPath
    }

    private fun buildCosPathForFile(cosPath: String, filePath: String): String {
        val mediaType = getMediaType(filePath)
        var newCosPath = if (mediaType.isNotEmpty()) {
            "$cosPath/$mediaType"
        } else {
            cosPath
        }
        // If the path contains no '/', substringAfterLast returns the whole path as the file name.
        val fileName = filePath.substringAfterLast('/')
        // The millisecond prefix gives repeated uploads of the same file different keys, unless
        // two of them start in the same millisecond.
        newCosPath = "$newCosPath/${System.currentTimeMillis()}-$fileName"
        return newCosPath
    }

    private fun createCredentials(secretId: String, secretKey: String, sessionToken: String, startTime: Long, expiredTime: Long): SessionQCloudCredentials {
        return SessionQCloudCredentials(secretId, secretKey, sessionToken, startTime, expiredTime)
    }

    val REGION = "ap-shanghai"

    internal fun init(context: Context) {
        // startUpload hands these fields to TransferManager, so calling it before init passes
        // nulls.
        cosXmlService =  CosServiceManager.getService(context, REGION)
        transferConfig =  TransferConfig.Builder().build()
    }

    internal fun pauseUpload() {
        currentTask?.pause()
    }

    internal fun release() {
        // currentTask is not touched here, so a task that is still set keeps blocking startUpload.
        cosXmlService?.release()
        // The released service leaves the region cache, so the next init creates a new one.
        CosServiceManager.removeService(REGION)
    }

    internal fun resumeUpload() {
        currentTask?.resume()
    }

    internal fun uploadUri(coroutineScope: CoroutineScope, secretId: String, secretKey: String, sessionToken: String, startTime: Long, expiredTime: Long, bucketName: String, folderName: String, localFileUri: Uri,
                           upProgressListener: ((complete: Long, target: Long) -> Unit)? = null,
                           successListener: ((accessUrl: String) -> Unit)? = null,
                           failedListener: (() -> Unit)? = null) {
        // The empty path, together with a non-null Uri, sends startUpload down its Uri branches.
        startUpload(coroutineScope, secretId, secretKey, sessionToken, startTime, expiredTime, bucketName, folderName, "", localFileUri, upProgressListener, successListener, failedListener)
    }

    private fun startUpload(coroutineScope: CoroutineScope, secretId: String, secretKey: String, sessionToken: String, startTime: Long, expiredTime: Long, bucketName: String, folderName: String, localFilePath: String, localFileUri: Uri?,
                          upProgressListener: ((complete: Long, target: Long) -> Unit)? = null,
                          successListener: ((accessUrl: String) -> Unit)? = null,
                          failedListener: (() -> Unit)? = null) {
        // The failure callback here runs right away on the caller's thread, not on Main.
        if (localFilePath.isEmpty() && localFileUri == null) {
            failedListener?.invoke()
            return
        }
        // A paused task still occupies currentTask, so it has to be resumed and finish before
        // another upload can start.
        if (currentTask != null) {
            // 上一个还未完成
            failedListener?.invoke()
            return
        }

        // When a Uri is given it takes precedence, and localFilePath is then ignored.
        val cosPath = if (localFileUri != null) {
            buildCosPathForUri(folderName, localFileUri)
        } else {
            buildCosPathForFile(folderName, localFilePath)
        }

        LogManager.debug("$TAG  cosPath = $cosPath")

        val putObjectRequest = if (localFileUri == null) {
            PutObjectRequest(bucketName, cosPath, localFilePath)
        } else {
            PutObjectRequest(bucketName, cosPath, localFileUri)
        }
        // Credentials are attached to each request, so every upload carries its own token and
        // validity window.
        putObjectRequest.setCredential(createCredentials(secretId, secretKey, sessionToken, startTime, expiredTime))

        LogManager.debug("$TAG  upload start")
        val transferManager = TransferManager(cosXmlService, transferConfig)
        currentTask = transferManager.upload(putObjectRequest, null)
        // Both listeners capture this call's scope and callbacks, so each task reports only to the
        // caller that started it.
        currentTask?.setCosXmlProgressListener { complete, target -> dispatchProgress(coroutineScope, upProgressListener, complete, target) }
        currentTask?.setCosXmlResultListener(UploadResultListener(coroutineScope, successListener, failedListener))
    }

    internal fun uploadPath(coroutineScope: CoroutineScope, secretId: String, secretKey: String, sessionToken: String, startTime: Long, expiredTime: Long, bucketName: String, folderName: String, localFilePath: String,
                            upProgressListener: ((complete: Long, target: Long) -> Unit)? = null,
                            successListener: ((accessUrl: String) -> Unit)? = null,
                            failedListener: (() -> Unit)? = null) {
        // A null Uri sends startUpload down its path branches.
        startUpload(coroutineScope, secretId, secretKey, sessionToken, startTime, expiredTime, bucketName, folderName, localFilePath, null, upProgressListener, successListener, failedListener)
    }

    /**
     * This listener reports the final outcome on Main, and it clears the shared currentTask so the
     * next upload is allowed.
     */
    class UploadResultListener internal constructor(
            private val scope: CoroutineScope,
            private val successListener: ((accessUrl: String) -> Unit)? = null,
            private val failedListener: (() -> Unit)? = null) : CosXmlResultListener {

        override fun onFail(request: CosXmlRequest, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
            LogManager.debug("$TAG  upload Fail ## $clientException")

            // When the task is paused, the failure is not reported and the task is kept, so
            // resumeUpload can still continue it.
            if (currentTask?.taskState != TransferState.PAUSED) {
                currentTask = null
                scope.launch(Dispatchers.Main) {
                    failedListener?.invoke()
                }
            }

            // The traces are printed on every failure, including while paused.
            clientException?.printStackTrace()
            serviceException?.printStackTrace()
        }

        override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
            LogManager.debug("$TAG  upload Success ${result.accessUrl}")

            // currentTask is cleared before the callback is posted, so an upload started from
            // inside successListener is not rejected.
            currentTask = null
            scope.launch(Dispatchers.Main) {
                successListener?.invoke(result.accessUrl)
            }

        }
    }
}
