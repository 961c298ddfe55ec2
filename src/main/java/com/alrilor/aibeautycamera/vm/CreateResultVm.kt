/*
 * Reports a watch reward for a creation request through AiApi inside the base class's execute
 * block, pairing the request id with the logged-in user's id. When that call succeeds, it posts a
 * CreateResultRefreshEvent on the default EventBus so subscribers can reload.
 */
package com.alrilor.aibeautycamera.vm

import android.app.Application
import api.AiApi
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.base.AhzyViewModel
import com.alrilor.aibeautycamera.data.event.CreateResultRefreshEvent
import com.alrilor.aibeautycamera.data.request.CreateWatchRewardRequestData
import org.greenrobot.eventbus.EventBus

/**
 * 创图结果页 ViewModel
 */
class CreateResultVm(
    app: Application,
    private val api: AiApi
) : AhzyViewModel(app) {
    /**
     * 上报观看奖励，成功后发送刷新事件。
     */
    fun submitWatchReward(requestId: String) {
        execute {
            // 获取用户 id，未登录时为空串
            val userId = AhzyLib.getLoginUser(getApplication())?.id?.toString().orEmpty()
            api.submitWatchReward(CreateWatchRewardRequestData(userId, requestId))
        }.onSuccess {
            // The event is posted only from onSuccess, so a failed report sends no refresh.
            EventBus.getDefault().post(CreateResultRefreshEvent())
        }
    }
}
