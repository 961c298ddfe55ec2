/*
 * Maps each module kind to the Int code stored in showType.
 */
package com.alrilor.aibeautycamera.data

enum class HomeModuleType(val type: Int) {
    MODULE(1),
    BANNER(2),
}
