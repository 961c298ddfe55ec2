/*
 * Loads one page of points records through PointsApi inside execute and passes the record list to
 * a caller's callback, or null when the request fails.
 */
package com.alrilor.aibeautycamera.vm

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel
import com.alrilor.aibeautycamera.data.PointsRecordData
import api.PointsApi

class PointsRecordVm(app: Application, private val api: PointsApi) : AhzyViewModel(app) {

    var page: Int = 1

    /**
     * 获取积分记录
     */
    fun loadPointsRecords(pointCondition: Boolean, page: Int, call: (data: List<PointsRecordData>?) -> Unit) {
        execute {
            api.getPointsFlow(
                pointCondition = pointCondition,
                page = page,
                pageSize = 20,
            )
        }.onSuccess {
            // The callback gets null both on error and when the response has no content, so
            // callers cannot tell those cases apart.
            call(it?.content)
        }.onError {
            call(null)
        }
    }

}
