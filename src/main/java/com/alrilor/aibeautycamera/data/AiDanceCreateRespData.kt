/*
 * Holds one requestId string, which is empty when not set.
 */
package com.alrilor.aibeautycamera.data

data class AiDanceCreateRespData(
    var requestId: String = ""
 )
