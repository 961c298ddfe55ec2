package com.alrilor.aibeautycamera.utils

import log.LogManager
import o9.a_2
import o9.l_2
import o9.v_2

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
        // resultCall gets true only from b, and false from d and from k. The progress, pause and
        // pending overrides only log. A task ending through both paths would invoke resultCall
        // more than once.
        v_2.g().d(url).V(savePath).J(object:
            l_2() {
            // 下载进度
            override fun h(task: a_2?, soFarBytes: Int, totalBytes: Int) {
                LogManager.debug("DownLoadUtil  progress  $soFarBytes  $totalBytes")
            }

            // 下载出错
            override fun d(task: a_2?, e: Throwable?) {
                LogManager.debug("DownLoadUtil  error  $e")
                resultCall?.let { it(false) }
            }

            // 下载暂停
            override fun f(task: a_2?, soFarBytes: Int, totalBytes: Int) {
                LogManager.debug("DownLoadUtil  paused  $soFarBytes  $totalBytes")
            }

            // 下载完成
            override fun b(task: a_2?) {
                LogManager.debug("DownLoadUtil  completed  ${task?.path}")
                resultCall?.let { it(true) }
            }

            // 等待下载
            override fun g(task: a_2?, soFarBytes: Int, totalBytes: Int) {
                LogManager.debug("DownLoadUtil  pending")
            }

            // 下载警告
            override fun k(task: a_2?) {
                LogManager.debug("DownLoadUtil  warn  $task")
                resultCall?.let { it(false) }
            }

        }).start()
    }
}
