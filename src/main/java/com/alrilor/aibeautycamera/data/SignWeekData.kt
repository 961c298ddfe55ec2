/*
 * Holds one day's date, stamp, point total, status and day distance.
 */
package com.alrilor.aibeautycamera.data

data class SignWeekData(
    var dateStamp: Long = 0,
    var date: String = "",
    var totalPoint: Int = 0,
    var status: Int = 0,
    var dayDistance: Long = 0
)
