/*
 * One points entry: time, message, type, and point amounts held as strings.
 */
package com.alrilor.aibeautycamera.data

data class PointsRecordData(
    var createTime: Long = 0,
    var flowMsg: String = "",
    var flowType: String = "",
    var newPoint: String = "",
    var oldPoint: String = "",
    var point: String = ""
)
