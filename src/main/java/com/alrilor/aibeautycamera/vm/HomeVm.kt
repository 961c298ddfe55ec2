/*
 * Loads home-screen data through AiApi, running each request in the base class's execute block.
 * Results go to a caller-supplied callback rather than to observable state, so each caller handles
 * its own result.
 */
package com.alrilor.aibeautycamera.vm

import android.app.Application
import api.AiApi
import com.welsalia.common.module.base.AhzyViewModel
import com.alrilor.aibeautycamera.data.HomeAiModuleData
import com.alrilor.aibeautycamera.data.SearchHotWordsData

class HomeVm(
    app: Application,
    private val api: AiApi,
) : AhzyViewModel(app) {

    /**
     * 首页场景：根据 tabId 加载对应的 AI 模块列表，失败时回调 null。
     */
    fun loadAiModules(tabId: String, call: (List<HomeAiModuleData>?) -> Unit) {
        execute {
            api.getHomeModules(tabId)
        }.onSuccess {
            call(it)
        }.onError {
            // Callers can tell a failed load from an empty result only by null versus an empty
            // list.
            call(null)
        }
    }

    /**
     * 加载搜索热词，失败时回调 null。
     */
    fun loadHotWords(call: (List<SearchHotWordsData>?) -> Unit) {
        execute {
            api.getHotWords()
        }.onSuccess {
            call(it)
        }.onError {
            call(null)
        }
    }
}
