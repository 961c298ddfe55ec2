package com.alrilor.aibeautycamera.vm

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel
import com.alrilor.aibeautycamera.data.AiPhotoRespData
import api.AiApi

class AiPhotoVm(app: Application, private val api: AiApi) : AhzyViewModel(app) {

    /**
     * Page to request next, starting at 1; it stays put after an empty or null result, so that
     * page is fetched again.
     */
    var page = 1
    fun loadPhotos(call: (AiPhotoRespData?) -> Unit) {
        // Request the current page; deliver the result, or null on error
        execute<AiPhotoRespData?> {
            api.getAiPhotoList(page)
        }.onSuccess {
            call(it)
            // Move to the next page only when this one had content
            if (it?.content?.size ?: 0 > 0) {
                page++
            }
        }.onError {
            call(null)
        }
    }
}
