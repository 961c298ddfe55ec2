package com.welsalia.common.common

import android.util.Log
import android.view.View

/** Click tracking. The tracking service is a stand-in here: each click is written to the log. */
object EventTracker {
    fun track(view: View, event: String, label: String) {
        Log.d("EventTracker", "$event label=$label view=${view.javaClass.simpleName}")
    }
}

/** Tracks a click on [view] as [event] with no label. */
fun trackViewClick(view: View, event: String) {
    EventTracker.track(view, event, "")
}
