/*
 * Wraps the check-in API in a view model: one call fetches a month's unchecked days and another
 * checks in a single day, with each request run through execute and its result passed back by
 * callback.
 */
package com.alrilor.aibeautycamera.vm

import android.app.Application
import api.CheckInApi
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.base.AhzyViewModel
import com.alrilor.aibeautycamera.data.request.SignRequestData

class SignVm(app: Application,private val api: CheckInApi) :
    AhzyViewModel(app) {


    /**
     * The month key is built as "year-month" from the strings as given, so month "3" is sent as
     * "3" without padding.
     */
    fun fetchUnsignDays(year: String,month: String,callBack: (unsignDays: List<Int>) -> Unit){
         execute {
            api.getUncheckedDays("$year-$month")
        }.onSuccess {
            it?.let {
                // When the result is null or the list is empty, the callback is never invoked.
                if (it.uncheckedDays.isNotEmpty()) {
                    callBack.invoke(it.uncheckedDays)
                }
            }
        }
    }

   fun signDay(year: String,month: String,day: String,callBack: (Boolean?) -> Unit){
        execute {
            // With no logged-in user, the id sent is an empty string.
            api.checkIn(SignRequestData(AhzyLib.getLoginUser(getContext())?.id?.toString() ?: "", "$year-$month-$day"))
        }.onSuccess {
            // A null result is passed through unchanged.
            callBack.invoke(it)
        }.onError {
            // a failed request counts as not signed
            callBack.invoke(false)
        }

    }
}
