/*
 * Carries a check-in request's user, date and point types, empty by default.
 */
package com.alrilor.aibeautycamera.data.request

data class SignRequestData(
    /** 用户ID */
    var userId: String = "",
    /** 签到日期 */
    var checkInDate: String = "",
    /** 积分类型 */
    var pointTypes: MutableList<String> = mutableListOf()
)
