package com.welsalia.base.net

/**
 * The envelope the server wraps every answer in: `{"code": 0, "msg": "ok", "data": <payload>}`.
 * Code 0 means success; any other code is an error described by [msg].
 */
data class CommonResponse(
    val code: Int,
    val msg: String?,
    val data: Any?
) {
    fun isSuccess(): Boolean = code == SUCCESS_CODE

    companion object {
        const val SUCCESS_CODE = 0
    }
}
