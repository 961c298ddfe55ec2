package com.alrilor.aibeautycamera.vm

import android.app.Application
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.base.AhzyViewModel
import com.alrilor.aibeautycamera.data.CreateResultData
import com.alrilor.aibeautycamera.data.response.ResultContentData
import api.AiApi

class CreateResultListVm (app: Application, private val api: AiApi) : AhzyViewModel(app) {


    var page = 1

    fun loadResults(call: (List<CreateResultData>?) -> Unit) {
        // Request the current user's results page; deliver the list, or null on error
        execute<ResultContentData<CreateResultData>?> {
            // If no user is returned, the request still goes out, with an empty userId.
            val user = AhzyLib.getLoginUser(getContext())
            api.getTaskList(userId = user?.id?.toString() ?: "", page = page)
        }.onSuccess {
            // Only the content list reaches the callback, so a null response and null content both
            // arrive as null.
            call(it?.content)
            // Move to the next page only when this one had content
            if (it?.content?.size ?: 0 > 0) {
                page++
            }
        }.onError {
            call(null)
        }
    }
}
