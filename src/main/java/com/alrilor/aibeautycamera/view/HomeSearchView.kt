/*
 * A search bar for the home page with a rotating banner of hot words behind an edit field. Tapping
 * the panel calls contentClickListener. The search button and the keyboard search action both go
 * through performSearch. performSearch uses the typed text, or the hot word the banner currently
 * shows when the field is empty. The banner is visible only while the field is empty. Hosts set
 * searchListener, contentClickListener and the hot-word list through setData.
 */
package com.alrilor.aibeautycamera.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.alrilor.aibeautycamera.data.SearchHotWordsData
import com.alrilor.aibeautycamera.databinding.ViewHomeSearchBinding
import com.alrilor.aibeautycamera.utils.DeepLinkRouter
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import util.ToastLogger

class HomeSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding =
        ViewHomeSearchBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This runs before hotWords and the listener properties further down are initialized. That is
     * why init only registers listeners and does not read any of them.
     */
    init {
        setupListeners()
    }

    private fun setupListeners() {
        binding.searchContentPanel.setOnSingleClickListener {
            contentClickListener?.invoke()
        }

        binding.tvSearch.setOnSingleClickListener {
            performSearch(it)
        }

        // 设置搜索编辑框监听器
        binding.etSearch.addTextChangedListener(SearchTextWatcher(binding))

        // Only the search IME action is consumed. Returning false for other actions leaves them to
        // the default handling.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch(binding.etSearch)
                true
            } else false
        }
    }

    fun setSearchEnabled(isEnable: Boolean) {
        // GONE removes the edit field from the layout entirely.
        binding.etSearch.visibility = if (isEnable) VISIBLE else GONE
    }

    private fun performSearch(view: View) {
        // If no searchListener is set, a search acts the same as tapping the panel.
        if (searchListener == null) {
            contentClickListener?.invoke()
        } else {
            if (binding.etSearch.text.isEmpty()) {
                // Empty input searches with the hot word currently shown in the banner
                val currentPosition = binding.tbvSearch.currentPosition
                // Example: with 3 hot words and the banner at position 3, the index is out of
                // range, so a toast is shown instead.
                if (hotWords.isEmpty() || hotWords.size <= currentPosition) {
                    ToastLogger.toast("请输入搜索内容")
                } else {
                    val data = hotWords[currentPosition]
                    // Display-only words are searched by their name. Any other word opens its
                    // jumpUrl through DeepLinkRouter.
                    if (data.displayOnly) {
                        searchListener?.invoke(view, data.name)
                    } else {
                        DeepLinkRouter.openUrl(context, data.jumpUrl)
                    }
                }
            } else {
                searchListener?.invoke(view, binding.etSearch.text.toString())
            }
        }
    }

    private val hotWords: MutableList<SearchHotWordsData> = mutableListOf()

    /**
     * The list is copied into hotWords so that banner positions map to the same indexes during
     * performSearch.
     */
    fun setData(data: List<SearchHotWordsData>) {
        hotWords.clear()
        hotWords.addAll(data)
        binding.tbvSearch.setData(data.map { it.name }.toMutableList())
    }

    private class SearchTextWatcher(private val binding: ViewHomeSearchBinding) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // A null Editable counts as non-empty, so the banner is hidden in that case. INVISIBLE
            // hides the banner but keeps the space it takes up.
            val isEmpty = s?.isEmpty() ?: false
            binding.tbvSearch.visibility = if (isEmpty) View.VISIBLE else View.INVISIBLE
        }
    }

    var searchListener: ((View, String) -> Unit)? = null
    var contentClickListener: (() -> Unit)? = null
}
