/*
 * Holds one search tag's name, jump target and template fields, all strings.
 */
package com.alrilor.aibeautycamera.data

data class SearchTagData(
    var id: String = "",
    var name: String = "",
    var jumpType: String = "",
    var jumpUrl: String = "",
    var capabilityType: String = "",
    var templateId: String = ""
)
