package com.welsalia.common.common

import android.content.Context
import android.util.Log

/** Analytics events. The analytics service is a stand-in here: each event is written to the log. */
object UmengHelper {
    private const val TAG = "UmengHelper"

    /** A one-name event (a tab or module name). */
    fun onEvent(context: Context, eventId: String) {
        record(eventId, emptyMap())
    }

    /** A page + action event. */
    fun onEvent(context: Context, page: String, action: String) {
        record(page, mapOf("action" to action))
    }

    /** A payment event with the page and where the user came from. */
    fun onPayEvent(context: Context, page: String, source: String) {
        record("pay", mapOf("page" to page, "source" to source))
    }

    /** A click on an item of a page, with the item's module. */
    fun reportEvent(context: Context, page: String, name: String, module: String?) {
        record(page, mapOf("name" to name, "module" to (module ?: "")))
    }

    /** A view of a template page. */
    fun reportPageView(context: Context, name: String) {
        record("page_view", mapOf("name" to name))
    }

    private fun record(event: String, params: Map<String, String>) {
        Log.d(TAG, "$event $params")
    }
}
