/*
 * Maps each trial kind, image or video, to its string type.
 */
package com.alrilor.aibeautycamera.data

enum class TempTryType(val type: String) {
    IMG("img-trial"),
    VIDEO("video-trial")
}
