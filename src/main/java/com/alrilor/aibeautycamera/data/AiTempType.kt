/*
 * Maps each template kind to the string tag held in its type property.
 */
package com.alrilor.aibeautycamera.data

/**
 * 模板类型：AI图转视频、图生图、Banner、样片
 */
enum class AiTempType(val type: String) {
    IMG_TO_VIDEO("img_to_video"),
    ONE_IMG_TO_ONE_IMG("one_img_to_one_img"),
    BANNER("banner"),
    SAMPLE_VIDEO("sample_video")
}
