/*
 * Wraps three backend operations for the AI photo screens behind callback-style methods:
 * submitting an AI creation task, fetching object-storage credentials, and uploading a local file.
 * The request methods run their API call through the base view model's execute helper and report
 * failure as null. uploadUri does not fetch credentials itself; the caller passes temporary keys,
 * token, bucket and validity times in.
 */
package com.alrilor.aibeautycamera.vm

import android.app.Application
import androidx.lifecycle.viewModelScope
import api.AiApi
import com.welsalia.common.module.base.AhzyViewModel
import com.alrilor.aibeautycamera.data.AiDanceCreateRespData
import com.alrilor.aibeautycamera.data.CosInfoData
import com.alrilor.aibeautycamera.data.request.AiCreateRequestData
import com.alrilor.cos.CosUploadManager

class AiPhotoCreateVm(app: Application, val api: AiApi) : AhzyViewModel(app) {


    fun createDance(
        domainId: String,
        capabilityId: String,
        businessScenariosId:String,
        resourceId: String,
        imageUrl: String,
        promptWord:String,
        call: (AiDanceCreateRespData?) -> Unit
    ) {

        execute {

            api.submitAiTask(

                AiCreateRequestData(
                    domainId = domainId,
                    capabilityId = capabilityId,
                    businessScenariosId = businessScenariosId,
                    resourceId = resourceId,
                    imageUrl = imageUrl,
                    promptWord = promptWord
                )

            )

        }.onSuccess {

            call(it)

        }.onError {
            // A failed submission reaches the caller as null, so null is the only failure signal.
            call(null)
        }

    }

    fun fetchCosInfo(call: (CosInfoData?) -> Unit) {

        execute {

            api.getCosCredentials()

        }.onSuccess {

            call(it)

        }.onError {
            call(null)
        }
    }

    fun uploadUri(
        imgPath: String,
        tmpSecretId: String,
        tmpSecretKey: String,
        sessionToken: String,
        bucketName: String,
        cosPath: String,
        startTime: Long,
        expiredTime: Long,
        uploadProgressCall: (String) -> Unit,
        resultCall: (isSuccess: Boolean, outUrl: String) -> Unit
    ) {


        // Arguments are passed in a different order from this method's parameters: the start and
        // expiry times come before bucket and path, and the local file path comes last.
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
            { p, t ->

                // divide as floats so partial progress isn't truncated to 0
                val presents = (p.toFloat() / t * 100f).toInt()
                // For example, 512 of 2048 units gives 0.25 × 100 = 25, reported as "25%".
                uploadProgressCall("${presents}%")

            },
            {
                resultCall.invoke(true, it)
            },
            {
                // Failure sends an empty URL, so callers must check isSuccess before using outUrl.
                resultCall.invoke(false, "")
            }
        )

    }

}
