/*
 * Serializable record of user, channel, app and device ids, where only userId is mutable.
 */
package com.welsalia.customerservice.model

import java.io.Serializable

data class ChatInfo(
    var userId: String,
    val channel: String,
    val appId: String,
    val deviceId: String,
) : Serializable
