/*
 * Wraps four AiApi requests (hot words, random templates, search tags and a keyword template
 * search) in the base view model's execute chain, where the success branch passes the list on and
 * the error branch reduces the failure to a null argument.
 */
package com.alrilor.aibeautycamera.vm

import android.app.Application
import api.AiApi
import com.welsalia.common.module.base.AhzyViewModel
import com.alrilor.aibeautycamera.data.AiTempData
import com.alrilor.aibeautycamera.data.SearchHotWordsData
import com.alrilor.aibeautycamera.data.SearchTagData

/**
 * Holds no fields besides api, so results exist only in the callbacks and the loaders share no
 * state.
 */
class SearchVm(
    app: Application,
    private val api: AiApi,
) : AhzyViewModel(app) {

    // Each loader hands the result to call, or null when the request fails.
    fun loadHotWords(call: (List<SearchHotWordsData>?) -> Unit) {
        execute {
            api.getHotWords()
        }.onSuccess {
            call.invoke(it)
        }.onError { t ->
            call.invoke(null)
        }
    }

    /**
     * Any randomness comes from getRandomTemplates; this method adds none.
     */
    fun loadAiTemps(call: (List<AiTempData>?) -> Unit) {
        execute {
            api.getRandomTemplates()
        }.onSuccess {
            call.invoke(it)
        }.onError { t ->
            call.invoke(null)
        }
    }

    fun loadSearchTags(call: (List<SearchTagData>?) -> Unit) {
        execute {
            api.getSearchTags()
        }.onSuccess {
            call.invoke(it)
        }.onError { t ->
            call.invoke(null)
        }
    }

    /**
     * words is forwarded unchanged, with no trimming or empty check here, so an empty string
     * reaches searchTemplates as is.
     */
    fun loadAiTempsByWords(words: String, call: (List<AiTempData>?) -> Unit) {
        execute {
            api.searchTemplates(words)
        }.onSuccess {
            call.invoke(it)
        }.onError { t ->
            call.invoke(null)
        }
    }
}
