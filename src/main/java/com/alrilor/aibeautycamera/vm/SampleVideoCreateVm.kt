/*
 * Wraps the backend calls behind an AI image-to-video flow: submitting a generation task, fetching
 * storage credentials, uploading a file, loading point and trial configs, and reading or spending
 * points. Each network call runs through execute and reports to a callback, handing over null, 0
 * or a bare completion signal on error, so callers must handle missing data. The only shared state
 * is pointConfigs, which loadPointConfigs refreshes. The upload takes its temporary credentials,
 * bucket and path as arguments and returns the final path through completeCall.
 */
package com.alrilor.aibeautycamera.vm

import android.app.Application
import androidx.lifecycle.viewModelScope
import api.AiApi
import api.PointsApi
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.base.AhzyViewModel
import com.alrilor.aibeautycamera.data.AiDanceCreateRespData
import com.alrilor.aibeautycamera.data.CosInfoData
import com.alrilor.aibeautycamera.data.PointConfigData
import com.alrilor.aibeautycamera.data.TempTryData
import com.alrilor.aibeautycamera.data.request.AiCreateRequestData
import com.alrilor.aibeautycamera.data.request.SampleVideoData
import com.alrilor.cos.CosUploadManager

class SampleVideoCreateVm(app: Application, private val api: AiApi, private val pointsApi: PointsApi) :
    AhzyViewModel(app) {

    /**
     * Cleared and refilled only when loadPointConfigs gets a non-null list; a null result or an
     * error keeps the previous entries.
     */
    var pointConfigs = mutableListOf<PointConfigData>()

    fun createAiDance(
        imageUrl: String,
        resolution: String,
        call: (AiDanceCreateRespData?) -> Unit
    ) {
        execute {
            api.submitAiTask(
                AiCreateRequestData(
                    AhzyLib.getLoginUser(getContext())?.id?.toString() ?: "",
                    imageUrl = imageUrl,
                    videoGenerationParams = SampleVideoData(
                        businessScenarioCode = "based_on_initial_frame",
                        resolution = if (resolution.contains("p")) resolution.replace("p", "P") else resolution,
                        duration = 5
                    )
                )
            )
        }.onSuccess {
            call.invoke(it)
        }.onError {
            // Errors also arrive as null, so the callback cannot tell a failure apart from an
            // empty response.
            call.invoke(null)
        }
    }


    /**
     * 记录积分流水
     */
    fun deductPoints(points: Int, flowMsg: String) {
        execute {
            // There is no callback here, so the caller gets no result or error from this call.
            AhzyLib.consumePoints(points, flowMsg)
        }
    }

    /**
     * 获取cos信息
     */
    fun fetchCosInfo(call: (CosInfoData?) -> Unit) {
        execute {
            api.getCosCredentials()
        }.onSuccess {
            call(it)
        }.onError {
            call.invoke(null)
        }
    }

    /**
     *  获取积分配置
     */
    fun loadPointConfigs(call: () -> Unit) {
        execute {
            pointsApi.getPointConfigs()
        }.onSuccess {
            it?.let {
                pointConfigs.clear()
                pointConfigs.addAll(it)
            }
            // The callback runs on success and on error alike, so it signals completion rather
            // than success.
            call.invoke()
        }.onError {
            call.invoke()
        }
    }

    /**
     * 获取临时体验配置
     */
    fun loadTempTryList(
        call: (data: List<TempTryData>?) -> Unit
    ) {
        execute {
            api.getTrialConfigs()
        }.onSuccess {
            call.invoke(it)
        }.onError {
            call.invoke(null)
        }
    }

    /**
     * 查询可用积分
     */
    fun queryAvailablePoints(callBack: (Int) -> Unit) {
        execute {
            AhzyLib.queryAccountPoint()
        }.onSuccess {
            // A missing account result and an error both report 0 points.
            callBack(it?.availablePoint ?: 0)
        }.onError {
            callBack(0)
        }
    }

    fun uploadImageToCos(
        filePath: String,
        tmpSecretId: String,
        tmpSecretKey: String,
        sessionToken: String,
        bucketName: String,
        cosPath: String,
        startTime: Long,//起始时间
        expiredTime: Long,//结束时间
        progressCall: (progress: String) -> Unit,
        completeCall: (isSuccess: Boolean, cosPath: String) -> Unit
    ) {
        // On success the uploader's returned path is forwarded with true; on failure an empty path
        // is sent with false.
        CosUploadManager.uploadPath(
            viewModelScope,
            tmpSecretId,
            tmpSecretKey,
            sessionToken,
            startTime, //起始时间
            expiredTime,  //结束时间
            bucketName, // 存储桶名称
            cosPath, // 指定的COS路径
            filePath, // 需要上传的文件的路径
            { progress, max ->
                val progress = (progress.toFloat() / max * 100f).toInt()
                // Progress is truncated to a whole percent; for example, 512 of 2048 gives "25%".
                progressCall.invoke("${progress}%")
            },
            {
                //完成上传
                completeCall.invoke(true, it)
            },
            {
                //上传异常
                completeCall.invoke(false, "")
            })

    }
}
