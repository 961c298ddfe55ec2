package com.welsalia.common.api

import com.welsalia.common.data.bean.User

data class SmsSendRequest(val phone: String)

data class SmsLoginRequest(val phone: String, val token: String, val code: String)

/** [force] true takes the phone over from another account; false fails when the phone is already bound. */
data class BindPhoneRequest(val phone: String, val token: String, val code: String, val force: Boolean)

data class LoginResult(val token: String? = null, val user: User? = null)

data class ConsumePointRequest(val point: Int, val flowMsg: String)

data class CreateOrderRequest(val goodsId: Long, val payChannel: String)

data class OrderInfo(val orderNo: String? = null, val goodsId: Long? = null, val payChannel: String? = null, val status: String? = null)

/** Remote switches by name (e.g. "ad_all", "switchFloating") and the ad units by type ("BANNER", "NATIVE") and switch name. */
data class AppConfig(val switches: Map<String, Boolean>? = null, val adUnits: List<AdUnitInfo>? = null)

data class AdUnitInfo(val type: String? = null, val switcher: String? = null, val thirdAdUnitId: String? = null)
