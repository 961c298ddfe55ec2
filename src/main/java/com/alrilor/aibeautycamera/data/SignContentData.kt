/*
 * Holds one calendar day's sign state, with the day and month padded to two digits.
 */
package com.alrilor.aibeautycamera.data

data class SignContentData
(
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0,
    var signState: Int = 0,
    var isAfterToday: Boolean = false
) {

    // Day 7 gives "07"; day 12 stays "12".
    fun getTwoDigitDay() =
        if (day < 10) {
            "0$day"
        } else {
            "$day"
        }

    fun getTwoDigitMonth() =
        if (month < 10) {
            "0$month"
        } else {
            "$month"
        }
}
