package com.alrilor.aibeautycamera.data.request

/**
 * Every field has a default, so a no-argument constructor exists; videoGenerationParams stays null
 * unless it is set.
 */
data class AiCreateRequestData(
    /** 用户ID */
    var userId: String = "",
    /** AI创作能力基础配置项信息 -- 领域ID */
    var domainId: String = "",
    /** AI创作能力基础配置项信息 -- 能力ID */
    var capabilityId: String = "",
    /** AI创作能力基础配置项信息 -- 业务场景ID */
    var businessScenariosId: String = "",
    /** AI创作业务元数据 -- 参考素材ID */
    var resourceId: String = "",
    var imageUrl: String = "",
    /** AI创作业务元数据 -- 提示词 */
    var promptWord: String = "",
    /** AI创作具体能力用户自控参数 -- AI视频生成参数 */
    var videoGenerationParams: SampleVideoData? = null
)
