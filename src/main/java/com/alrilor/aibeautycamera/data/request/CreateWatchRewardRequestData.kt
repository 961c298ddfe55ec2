package com.alrilor.aibeautycamera.data.request

/**
 * 观看广告获取积分请求参数
 */
data class CreateWatchRewardRequestData(
    var userId: String = "",
    var requestId: String = ""
)
