package com.welsalia.common.module.web

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.module.base.AhzyFragment

/** An in-app web page: a title bar with a back button over a WebView that shows the URL given in the arguments. */
class WebPageFragment : AhzyFragment<ViewBinding, BaseViewModel>() {

    private var webView: WebView? = null

    /** The page has no view model of its own. */
    override val viewModel: BaseViewModel
        get() = error("WebPageFragment has no view model")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val density = resources.displayMetrics.density
        val barHeight = (48 * density).toInt()
        val title = TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 17f
            maxLines = 1
            text = arguments?.getString(KEY_TITLE).orEmpty()
        }
        val backButton = TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 20f
            text = "〈"
            contentDescription = "返回"
            setOnClickListener { if (!onBackPressed(true)) finishPage() }
        }
        val bar = android.widget.FrameLayout(context).apply {
            addView(title, android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight))
            addView(backButton, android.widget.FrameLayout.LayoutParams(barHeight, barHeight))
        }
        val web = WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                    if (arguments?.getString(KEY_TITLE).isNullOrEmpty() && !pageTitle.isNullOrEmpty()) title.text = pageTitle
                }
            }
        }
        webView = web
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight))
            addView(web, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        val url = arguments?.getString(KEY_URL)
        if (url.isNullOrEmpty()) finishPage() else webView?.loadUrl(url)
    }

    /** Goes back in the page history first; closes the page when there is none. */
    override fun onBackPressed(fromBar: Boolean): Boolean {
        val web = webView ?: return false
        if (web.canGoBack()) {
            web.goBack()
            return true
        }
        return false
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"

        /** Opens [url] in an in-app web page. */
        fun start(context: Context, url: String, title: String? = null) {
            FragmentLauncher.from(context).putExtra(KEY_URL, url).putExtra(KEY_TITLE, title)
                .startFragment(WebPageFragment::class.java)
        }
    }
}
