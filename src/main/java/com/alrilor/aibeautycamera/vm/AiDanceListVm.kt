/*
 * Loads AI dance templates one page at a time and passes each page to the caller, or null on
 * error.
 */
package com.alrilor.aibeautycamera.vm

import android.app.Application
import api.AiApi
import com.welsalia.common.module.base.AhzyViewModel
import com.alrilor.aibeautycamera.data.AiTempData

class AiDanceListVm(app: Application, val api: AiApi) : AhzyViewModel(app) {

    var pageIndex = 1

    fun loadDanceList(call: (List<AiTempData>?) -> Unit) {
        execute {
            api.getAiDanceList(pageIndex)
        }.onSuccess {
            call(it?.content)
            // The page advances only after a non-empty result, so an empty page is asked for
            // again; e.g. page 1 with 20 items makes the next call ask for page 2.
            val size = it?.content?.size ?: 0
            if (size > 0) {
                pageIndex++
            }
        }.onError {
            call(null)
        }
    }

}
