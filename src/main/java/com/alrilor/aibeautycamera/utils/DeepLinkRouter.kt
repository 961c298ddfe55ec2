/*
 * Turns a URL string into navigation: http and https links open in WebPageFragment, while links
 * with the matching scheme and host are split into a page name and a query map and dispatched by
 * openPage. Any exception on the deep link path is caught in handleUri and only logged, so a
 * malformed link opens nothing.
 */
package com.alrilor.aibeautycamera.utils

import android.content.Context
import log.LogManager
import com.welsalia.common.module.web.WebPageFragment
import com.alrilor.aibeautycamera.activity.MainActivity
import com.alrilor.aibeautycamera.data.AiTempType
import com.alrilor.aibeautycamera.fragment.AiDanceListFragment
import com.alrilor.aibeautycamera.fragment.AiDancePreFragment
import com.alrilor.aibeautycamera.fragment.AiPhotoStyleSelectFragment
import com.alrilor.aibeautycamera.fragment.CreateResultListFragment
import com.alrilor.aibeautycamera.fragment.SampleVideoCreateFragment
import com.alrilor.aibeautycamera.fragment.VipFragment
import java.net.URI

object DeepLinkRouter {
    const val logTag = "MessageUtils"
    const val scheme = "aibeautycamera"
    const val host = "com.alrilor.aibeautycamera"

    private fun extractPageName(path: String): String {
        // For "/VipFragment" the split gives ["", "VipFragment"], so index 1 is the first segment;
        // an empty path has no index 1 and throws.
        return path.split("/")[1]
    }

    /**
     * For "tab=1&position=2" this yields tab→1 and position→2; a repeated key keeps its last
     * value, "a=b=c" keeps only "b", and a pair without "=" throws.
     */
    private fun parseQuery(query: String): Map<String, String> {
        val params = mutableMapOf<String, String>()
        if (query.isNotEmpty()) {
            if (query.contains("&")) {
                query.split("&").forEach {
                    val kv = it.split("=")
                    params[kv[0]] = kv[1]
                }
            } else {
                val kv = query.split("=")
                params[kv[0]] = kv[1]
            }
        }
        return params
    }

    private fun openPage(context: Context, pageName: String, params: Map<String, String>) {
        when (pageName) {
            // Names match each screen's simple class name, except the literal TempDetail; a
            // non-numeric startIndex or tab makes toInt throw, which handleUri catches.
            VipFragment::class.java.simpleName -> {
                VipFragment.start(
                    context,
                    params["startIndex"]?.toInt() ?: 0,
                    "推送"
                )
            }

            AiDanceListFragment::class.java.simpleName -> {
                AiDanceListFragment.launch(context)
            }

            CreateResultListFragment::class.java.simpleName -> {
                // The result list is launched only from the lambda handed to
                // LoginChecker.checkLogin.
                LoginChecker.checkLogin(context, {
                    CreateResultListFragment.launch(context)
                })
            }

            MainActivity::class.java.simpleName -> {
                val tabIndex = params["tab"]?.toInt() ?: 0
                val tabPosition = params["position"]?.toInt() ?: 0
                // Both values default to 0, and the pair is posted before the activity is started.
                MainActivity.getTabSelectEvent().postValue(Pair(tabIndex, tabPosition))
                MainActivity.startWithPush(context)
            }

            "TempDetail" -> {
                val tempType = params["tempType"] ?: ""
                val tempId = params["tempId"] ?: ""
                // Any tempType other than these two, including a missing one, opens nothing.
                when (tempType) {
                    AiTempType.IMG_TO_VIDEO.type -> {
                        AiDancePreFragment.launchWithType(context, tempType, tempId)
                    }

                    AiTempType.ONE_IMG_TO_ONE_IMG.type -> {
                        AiPhotoStyleSelectFragment.startByType(context, tempType, tempId)
                    }
                }
            }

            SampleVideoCreateFragment::class.java.simpleName -> {
                SampleVideoCreateFragment.start(context)
            }

            else -> {}
        }
    }

    fun openUrl(context: Context, url: String) {
        if (url.isEmpty()) return
        if (url.startsWith("http://", true) || url.startsWith("https://", true)) {
            WebPageFragment.start(
                context,
                url
            )
        } else {
            handleUri(context, url)
        }
    }

    private fun handleUri(context: Context, url: String) {
        try {
            val uri = URI.create(url)

            val scheme = uri.scheme
            val host = uri.host
            // Both must equal the constants exactly, and a non-matching link is ignored without a
            // log line.
            if (scheme == DeepLinkRouter.scheme && host == DeepLinkRouter.host) {
                val pageName = extractPageName(uri.path)
                // A link without a query string opens the page with no parameters
                val params = parseQuery(uri.query ?: "")
                openPage(context, pageName, params)
            }
        } catch (e: Exception) {
            LogManager.debug("$logTag  ${e.message}")
        }
    }

}
