/*
 * Pairs an id and name with a whole-number point amount.
 */
package com.alrilor.aibeautycamera.data

data class PointConfigData(
    var id: String = "",
    var name: String = "",
    var point: Int = 0
)
