package com.alrilor.aibeautycamera.data

/**
 * 用户信息
 */
data class UserInfo(
    /** 会员过期时间 */
    var expireTimeStamp: Long = 0,
    /** 积分 */
    var points: Int = 0
)
