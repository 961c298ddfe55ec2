/*
 * View model that sends a cancel request for the given user through the base execute helper.
 */
package com.alrilor.aibeautycamera.vm

import android.app.Application
import api.AiApi
import com.welsalia.common.module.base.AhzyViewModel

class AccountCancelVm(app: Application, val api: AiApi) : AhzyViewModel(app) {

    fun cancelAccount(userId: String) {
        execute {
            api.logoutUser(userId)
        }
    }

}
