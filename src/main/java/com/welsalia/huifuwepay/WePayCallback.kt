package com.welsalia.huifuwepay

import android.app.Activity

/** The WePay (HuiFu) module's WeChat callback handling. Billing is a stand-in that never pays, so no pay result arrives. */
object WePayCallback {
    /** Handles the WeChat callback intent of [activity]; there is no pay result to take from it here. */
    fun handleIntent(activity: Activity) {
    }
}
