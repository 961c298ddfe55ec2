package com.welsalia.huifuwepay

import android.app.Activity

/** The WePay (HuiFu) module's WeChat callback handling. Billing is a stand-in that never pays, so no pay result arrives. */
class d_2 {
    object b_4 {
        /** Handles the WeChat callback intent of [activity]; there is no pay result to take from it here. */
        fun h(activity: Activity) {
        }
    }
}
