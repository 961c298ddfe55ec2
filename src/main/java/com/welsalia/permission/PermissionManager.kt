/*
 * Gates an action on runtime permissions. request first checks which permissions are missing and
 * runs onGranted at once if none are. Otherwise it shows an explanation dialog, and only its
 * positive button leads to ask, which registers a one-shot result launcher and starts the system
 * prompt. Both the cancel path and a refused prompt end in denied.
 */
package com.welsalia.permission

import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

/** Asks for runtime permissions: explains why first, then asks, and reports a denial. */
object PermissionManager {
    /**
     * Gives each launcher registration its own key, so overlapping requests do not replace each
     * other's callback in the activity's result registry.
     */
    private val seq = AtomicInteger()

    /**
     * Runs [onGranted] when all [permissions] are (or become) granted. Otherwise shows [requestMsg], asks the system, and on a
     * denial shows [deniedMsg] and runs [onDenied]; [onNeverAsk] also gets the permissions the user blocked for good.
     */
    fun request(
        activity: FragmentActivity,
        permissions: List<String>,
        requestMsg: String,
        deniedMsg: String,
        onDenied: () -> Unit,
        onNeverAsk: ((List<String>) -> Unit)?,
        onGranted: () -> Unit
    ) {
        // Only permissions not yet granted are shown to the system. An empty permissions list
        // leaves missing empty, so onGranted runs with no dialog.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onGranted()
            return
        }
        // The dialog cannot be dismissed by back or an outside tap, so exactly one of its two
        // buttons settles the request. Cancel goes straight to denied without asking the system.
        AlertDialog.Builder(activity)
            .setTitle("权限申请")
            .setMessage(requestMsg)
            .setNegativeButton("取消") { _, _ -> denied(activity, deniedMsg, onDenied) }
            .setPositiveButton("去授权") { _, _ -> ask(activity, missing, deniedMsg, onDenied, onNeverAsk, onGranted) }
            .setCancelable(false)
            .show()
    }

    private fun ask(
        activity: FragmentActivity,
        missing: List<String>,
        deniedMsg: String,
        onDenied: () -> Unit,
        onNeverAsk: ((List<String>) -> Unit)?,
        onGranted: () -> Unit
    ) {
        // The launcher is declared before registering so the result callback can reach it and
        // unregister itself after its single use.
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        // This register overload takes an explicit key and no lifecycle owner, so it can be called
        // after the activity has started. That is also why the callback must unregister it by
        // hand.
        launcher = activity.activityResultRegistry.register(
            "welsalia_permission_${seq.incrementAndGet()}",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // A permission with no entry in the result counts as refused, just like an explicit
            // false.
            val refused = missing.filter { result[it] != true }
            if (refused.isEmpty()) {
                onGranted()
            } else {
                // After a refusal, a false rationale flag marks a permission the system will no
                // longer prompt for. Those permissions are reported to onNeverAsk before denied
                // runs.
                val blocked = refused.filter { !activity.shouldShowRequestPermissionRationale(it) }
                if (blocked.isNotEmpty()) onNeverAsk?.invoke(blocked)
                denied(activity, deniedMsg, onDenied)
            }
        }
        // The system prompt covers only the missing permissions, in their original order.
        launcher.launch(missing.toTypedArray())
    }

    private fun denied(activity: FragmentActivity, deniedMsg: String, onDenied: () -> Unit) {
        // An empty deniedMsg suppresses the toast, but onDenied still runs.
        if (deniedMsg.isNotEmpty()) Toast.makeText(activity, deniedMsg, Toast.LENGTH_SHORT).show()
        onDenied()
    }
}
