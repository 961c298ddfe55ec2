/*
 * Groups one month's day entries with a needGetData flag that defaults to true.
 */
package com.alrilor.aibeautycamera.data

data class SignData(
    var year: Int = 0,
    var month: Int = 0,
    var needGetData: Boolean = true,
    var content: MutableList<SignContentData> = mutableListOf()
) {
    /**
     * Month 3 gives "03".
     */
    fun getTwoDigitMonth() =
        if (month < 10) {
            "0$month"
        } else {
            "$month"
        }
}
