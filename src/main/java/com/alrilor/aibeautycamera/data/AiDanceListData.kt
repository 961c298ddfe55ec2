/*
 * Wraps a mutable list of AiTempData, empty by default.
 */
package com.alrilor.aibeautycamera.data

data class AiDanceListData(
    var content: MutableList<AiTempData> = mutableListOf()
)
