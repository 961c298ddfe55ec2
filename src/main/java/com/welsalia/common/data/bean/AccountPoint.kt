package com.welsalia.common.data.bean

/** The user's points balance; [expireTime] is "yyyy-MM-dd HH:mm:ss". */
data class AccountPoint(
    val availablePoint: Int? = null,
    val expireTime: String? = null
)
