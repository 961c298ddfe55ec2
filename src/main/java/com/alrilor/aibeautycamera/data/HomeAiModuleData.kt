/*
 * Names a list of AiTempData and carries an Int showType that defaults to MODULE's code.
 */
package com.alrilor.aibeautycamera.data

data class HomeAiModuleData(
    var moduleName: String = "",
    var data: List<AiTempData> = mutableListOf(),
    var showType: Int = HomeModuleType.MODULE.type
)
