/*
 * Holds AI video generation settings, nested in AiCreateRequestData as videoGenerationParams.
 */
package com.alrilor.aibeautycamera.data.request

data class SampleVideoData(
    /** 业务场景编码 */
    var businessScenarioCode: String = "",
    /** 分辨率 */
    var resolution: String = "",
    /** 视频生成时长 */
    var duration: Int = 0,
)
