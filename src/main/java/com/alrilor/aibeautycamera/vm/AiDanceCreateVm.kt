/*
 * Wraps the AI service's calls for creating a dance task, loading trial configs and getting COS
 * credentials, plus the AhzyLib point calls, for a screen that reports results through callbacks.
 * Each network call runs inside execute and hands its response to the caller's callback on
 * success, or null (or 0 for points) on error. uploadImage sends a local image to COS through
 * CosUploadManager, using temporary credential fields the caller supplies.
 */
package com.alrilor.aibeautycamera.vm

import android.app.Application
import androidx.lifecycle.viewModelScope
import api.AiApi
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.base.AhzyViewModel
import com.alrilor.aibeautycamera.data.AiDanceCreateRespData
import com.alrilor.aibeautycamera.data.CosInfoData
import com.alrilor.aibeautycamera.data.TempTryData
import com.alrilor.aibeautycamera.data.request.AiCreateRequestData
import com.alrilor.cos.CosUploadManager

class AiDanceCreateVm(app: Application, private val api: AiApi) : AhzyViewModel(app) {

    fun createDance(
        domainId: String,
        capabilityId: String,
        businessScenariosId: String,
        resourceId: String,
        imageUrl: String,
        promptWord: String,
        call: (AiDanceCreateRespData?) -> Unit
    ) {
        // The submitAiTask response goes to call unchanged, and any error becomes call(null), so
        // callers must treat null as a failed submission.
        execute {
            // The uid falls back to an empty string when getLoginUser yields no user or no id, so the task
            // is still submitted.
            var uid = AhzyLib.getLoginUser(getContext())?.id?.toString() ?: ""

            api.submitAiTask(
                AiCreateRequestData(
                    uid,
                    domainId,
                    capabilityId,
                    businessScenariosId,
                    resourceId,
                    imageUrl,
                    promptWord,
                )
            )

        }.onSuccess {
            call(it)
        }.onError { call(null) }

    }

    fun fetchTempTryList(call: (tryData: List<TempTryData>?) -> Unit) {

        execute {
            // A failed request reaches the callback as null, so the caller cannot tell it from a
            // null response.
            api.getTrialConfigs()
        }.onSuccess {
            call(it)
        }.onError { call(null) }

    }

    fun fetchCosInfo(call: (CosInfoData?) -> Unit) {
        execute {
            api.getCosCredentials()
        }.onSuccess {
            call(it)
        }.onError { call(null) }

    }


    fun uploadImage(
        imgPath: String,
        tmpSecretId: String,
        tmpSecretKey: String,
        sessionToken: String,
        bucketName: String,
        cosPath: String,
        startTime: Long,
        expiredTime: Long,
        uploadProgressCall: (progress: String) -> Unit,
        resultCall: (status: Boolean, url: String) -> Unit
    ) {

        // Unlike the other methods, this does not go through execute: progress and outcome arrive
        // only through the three listeners. Progress is truncated to a whole percent, so 512 of
        // 2048 bytes gives "25%". A failure reports false with an empty url.
        CosUploadManager.uploadPath(
            viewModelScope,
            tmpSecretId,
            tmpSecretKey,
            sessionToken,
            startTime,
            expiredTime,
            bucketName,
            cosPath,
            imgPath,
            upProgressListener = { downLoadSize, totalSize ->
                val res = (downLoadSize.toFloat() / totalSize * 100f).toInt()
                uploadProgressCall("$res%")
            },
            successListener = { url ->
                resultCall(true, url)
            },
            failedListener = {
                resultCall(false, "")
            }
        )
    }

    /**
     * Neither the result nor any error is passed back, so the caller learns nothing about whether
     * the points were deducted.
     */
    fun consumePoints(points: Int, flowMsg: String) {
        execute {
            AhzyLib.consumePoints(points, flowMsg)
        }
    }

    fun queryPoints(callBack: (point: Int) -> Unit) {
        execute {
            AhzyLib.queryAccountPoint()
        }.onSuccess {
            // A null account and a failed query both report 0, so 0 does not show which case
            // happened.
            callBack(it?.availablePoint ?: 0)
        }.onError {
            callBack(0)
        }


    }


}
