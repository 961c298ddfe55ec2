package com.welsalia.common.data.bean

/** How an account signed up; compared with [User.type] by name. */
enum class LoginType { PHONE, WECHAT, QQ, HUAWEI }
