/*
 * Looks up one template for the caller: loadTemp runs the api request inside execute, and the
 * callback gets the outcome whether the request succeeds or fails.
 */
package com.alrilor.aibeautycamera.vm

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel
import com.alrilor.aibeautycamera.data.AiTempData
import api.AiApi

class AiTempVm(app: Application, private val api: AiApi) : AhzyViewModel(app) {

    fun loadTemp(tempType: String, tempId: String, call: (AiTempData?) -> Unit) {
        // Request the template; deliver the result, or null on error
        execute {
            // Named arguments pass tempType as capabilityType and tempId as id, so the order
            // differs from loadTemp's parameters.
            api.getTemplateById(
                id = tempId,
                capabilityType = tempType
            )
        }.onSuccess {
            call(it)
        }.onError {
            call(null)
        }
    }
}
