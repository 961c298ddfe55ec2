/*
 * String constants naming the data-report events, grouped by screen area. Being const, their
 * values are inlined at every use site.
 */
package com.alrilor.aibeautycamera.utils

/**
 *
 *
 * 数据上报 事件 Key
 */
object TrackEvents {
    const val HOME_TAB_EVENT = "click_home_tab"
    const val HOME_MODULE_EVENT = "click_home_module"


    const val DANCE_PRE_IMPORT_PIC_EVENT = "click_dance_pre_import_pic"

    const val AI_PHOTO_STYLE_SELECT_EVENT = "click_ai_photo_style_select_select"


    const val AI_PHOTO_STYLE_CREATE_EVENT =
        "click_ai_photo_style_select_create"


    const val SEARCH_EVENT = "click_search_search"
}
