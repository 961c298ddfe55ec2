package com.welsalia.common.api

import com.welsalia.common.data.bean.AccountPoint
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.User
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The user centre and pay centre calls of the framework. Each answer is the `data` of the `{code,msg,data}` envelope;
 * the user is found by the `token` header.
 */
interface AhzyApi {
    /** Sends an SMS code to [SmsSendRequest.phone]; returns the token that goes with the code. */
    @POST("user-centre/app/sms/send")
    suspend fun sendSmsCode(@Body body: SmsSendRequest): String

    /** Signs in (or signs up) by phone and SMS code. */
    @POST("user-centre/app/login/sms")
    suspend fun smsLogin(@Body body: SmsLoginRequest): LoginResult

    /** Binds a phone to the signed-in account; returns the account after binding. */
    @POST("user-centre/app/user/bind-phone")
    suspend fun bindPhone(@Body body: BindPhoneRequest): LoginResult

    @GET("user-centre/app/user/info")
    suspend fun currentUser(): User

    @POST("user-centre/app/user/logout")
    suspend fun logout(): Boolean

    /** Deletes the account and the user's tasks. */
    @POST("user-centre/app/user/delete")
    suspend fun deleteAccount(): Boolean

    @GET("user-centre/app/account-point")
    suspend fun accountPoint(): AccountPoint

    /** Takes points off the balance with a flow row; refused (code != 0) above the balance. Returns the balance left. */
    @POST("user-centre/app/account-point/consume")
    suspend fun consumePoints(@Body body: ConsumePointRequest): AccountPoint

    /** Whether the user's reward (sign-in bonus) is unlocked. */
    @GET("user-centre/app/reward/unlocked")
    suspend fun rewardUnlocked(): Boolean

    /** Goods of the given types (e.g. "VIP", "BUY_POINT"). */
    @GET("pay-centre/app/goods")
    suspend fun goods(@Query("types") types: List<String>): List<GoodInfo>

    @POST("pay-centre/app/order")
    suspend fun createOrder(@Body body: CreateOrderRequest): OrderInfo

    /** The app's remote switches and ad units. */
    @GET("user-centre/app/config")
    suspend fun appConfig(): AppConfig

    @GET("pay-centre/app/order/{orderNo}/status")
    suspend fun orderStatus(@Path("orderNo") orderNo: String): OrderStatusWithOutTokenResp
}
