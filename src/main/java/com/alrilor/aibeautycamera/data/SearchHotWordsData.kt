package com.alrilor.aibeautycamera.data

/**
 * name	显示名称
 * jumpUrl	跳转地址
 * displayOnly	只是展示不需要跳转
 */
data class SearchHotWordsData(
    var name: String = "",
    var jumpUrl: String = "",
    var displayOnly: Boolean = true
)
