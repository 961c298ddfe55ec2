/*
 * Wraps the unchecked days as integers, an empty list by default.
 */
package com.alrilor.aibeautycamera.data

data class UnSignRespData(
    var uncheckedDays: MutableList<Int> = mutableListOf()
)
