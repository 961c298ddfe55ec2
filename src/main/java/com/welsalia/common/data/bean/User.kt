package com.welsalia.common.data.bean

/** The signed-in account as the user centre returns it. [mStatus] is the VIP flag; [expireTime] is "yyyy-MM-dd HH:mm:ss". */
data class User(
    val id: Long = 0,
    val type: String? = null,
    val username: String? = null,
    val nickName: String? = null,
    val avatarUrl: String? = null,
    val phone: String? = null,
    val mStatus: Boolean = false,
    val expireTime: String? = null
)
