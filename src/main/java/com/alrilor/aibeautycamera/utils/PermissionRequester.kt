package com.alrilor.aibeautycamera.utils

import androidx.fragment.app.FragmentActivity
import com.welsalia.permission.PermissionManager

object PermissionRequester {

    fun requestPermissions(
        fragmentActivity: FragmentActivity,
        permissions: List<String>,
        reqMsg: String,
        failedMsg: String,
        onDenied: () -> Unit,
        onGranted: () -> Unit
    ) {
        // onDenied and onGranted are forwarded as the first and last callbacks of PermissionManager.request, with
        // null in the slot between them.
        PermissionManager.request(
            fragmentActivity,
            permissions,
            reqMsg,
            failedMsg,
            {
                onDenied()
            },
            null,
            {
                onGranted()
            }
        )
    }
}
