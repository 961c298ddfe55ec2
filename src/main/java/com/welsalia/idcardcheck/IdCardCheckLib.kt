package com.welsalia.idcardcheck

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

/** The real-name (ID card) check. The check is a third-party service with no stand-in here: it reports that it is unavailable. */
object IdCardCheckLib {
    fun showReport(activity: FragmentActivity) {
        AlertDialog.Builder(activity)
            .setTitle("实名认证")
            .setMessage("实名认证服务暂不可用")
            .setPositiveButton("知道了", null)
            .show()
    }
}
