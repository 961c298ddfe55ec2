/*
 * Four payment channel names: ALIPAY and WEPAY, each also HUIFU_-prefixed.
 */
package com.welsalia.common.data.bean

enum class PayChannel { ALIPAY, WEPAY, HUIFU_ALIPAY, HUIFU_WEPAY }
