/*
 * Holds a trial entry's id, count, name and config key.
 */
package com.alrilor.aibeautycamera.data

data class TempTryData(
    var id: String = "",
    var count: Int = 0,
    var name: String = "",
    var configKey: String = ""
)
