package com.alrilor.aibeautycamera.utils

import log.LogManager
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader

/**
 *
 * 下载工具
 */
object DownloadUtils {

    /**
     *
     * 下载网络图片, 到自定义路径
     */
    fun downloadFile(url:String, savePath:String, resultCall: ((Boolean)-> Unit)? = null){
        // resultCall gets true only from completed, and false from error and from warn. The progress, pause and
        // pending overrides only log. A task ending through both paths would invoke resultCall
        // more than once.
        FileDownloader.getImpl().create(url).setPath(savePath).setListener(object:
            FileDownloadListener() {
            // 下载进度
            override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                LogManager.debug("DownLoadUtil  progress  $soFarBytes  $totalBytes")
            }

            // 下载出错
            override fun error(task: BaseDownloadTask?, e: Throwable?) {
                LogManager.debug("DownLoadUtil  error  $e")
                resultCall?.let { it(false) }
            }

            // 下载暂停
            override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                LogManager.debug("DownLoadUtil  paused  $soFarBytes  $totalBytes")
            }

            // 下载完成
            override fun completed(task: BaseDownloadTask?) {
                LogManager.debug("DownLoadUtil  completed  ${task?.path}")
                resultCall?.let { it(true) }
            }

            // 等待下载
            override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                LogManager.debug("DownLoadUtil  pending")
            }

            // 下载警告
            override fun warn(task: BaseDownloadTask?) {
                LogManager.debug("DownLoadUtil  warn  $task")
                resultCall?.let { it(false) }
            }

        }).start()
    }
}
