package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger

/**
 * Starts an activity, or a fragment inside [FragmentContainerActivity], from an Activity, a Fragment,
 * a View or any Context. Extras become the activity's intent extras, or the fragment's arguments.
 *
 * `FragmentLauncher.from(this).putExtra("id", id).startFragment(DetailFragment::class.java)`
 */
class FragmentLauncher private constructor(private val host: Any) {

    private val extras = Bundle()
    private var requestCode: Int? = null
    private var flags = 0
    private var resultCallback: ActivityResultCallback<ActivityResult>? = null

    /** Starts for a result with this request code (ignored when a [resultCallback] is given). */
    fun requestCode(code: Int): FragmentLauncher = apply { requestCode = code }

    /**
     * Adds one extra: a String, number, Boolean, Parcelable, Serializable, or a List of Strings or
     * Parcelables. A null value adds nothing.
     */
    fun putExtra(key: String, value: Any?): FragmentLauncher = apply { put(extras, key, value) }

    /** Adds extras given as key, value, key, value, … */
    fun addArgs(vararg keyValue: Any?): FragmentLauncher = apply {
        require(keyValue.size % 2 == 0) { "addArgs takes key/value pairs" }
        for (i in keyValue.indices step 2) {
            put(extras, keyValue[i] as String, keyValue[i + 1])
        }
    }

    fun addFlags(flags: Int): FragmentLauncher = apply { this.flags = this.flags or flags }

    /** Receives the started screen's result (through the host activity's result registry). */
    fun resultCallback(callback: ActivityResultCallback<ActivityResult>?): FragmentLauncher =
        apply { resultCallback = callback }

    fun startActivity(activityClass: Class<out Activity>) {
        start(Intent(contextOf(host), activityClass))
    }

    /** Opens [fragmentClass] in a [FragmentContainerActivity]; the extras become its arguments. */
    fun startFragment(fragmentClass: Class<out Fragment>) {
        start(
            Intent(contextOf(host), FragmentContainerActivity::class.java)
                .putExtra(FragmentContainerActivity.EXTRA_FRAGMENT_CLASS, fragmentClass.name)
        )
    }

    private fun start(intent: Intent) {
        val context = contextOf(host)
        intent.putExtras(extras)
        if (flags != 0) intent.addFlags(flags)
        val activity = activityOf(host)

        val callback = resultCallback
        if (callback != null) {
            val componentActivity = activity as? ComponentActivity
                ?: throw IllegalStateException("a result callback needs an activity host, got $host")
            var launcher: ActivityResultLauncher<Intent>? = null
            launcher = componentActivity.activityResultRegistry.register(
                "FragmentLauncher#" + nextKey.getAndIncrement(),
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                launcher?.unregister()
                callback.onActivityResult(result)
            }
            launcher.launch(intent)
            return
        }

        val code = requestCode
        @Suppress("DEPRECATION")
        when {
            code != null && host is Fragment -> host.startActivityForResult(intent, code)
            code != null && activity != null -> activity.startActivityForResult(intent, code)
            else -> {
                if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                (activity ?: context).startActivity(intent)
            }
        }
    }

    companion object {
        private val nextKey = AtomicInteger()

        /** A launcher started from [any]: an Activity, a Fragment, a View or a Context. */
        @JvmStatic
        fun from(any: Any): FragmentLauncher = FragmentLauncher(any)

        private fun contextOf(host: Any): Context = when (host) {
            is Fragment -> host.requireContext()
            is View -> host.context
            is Context -> host
            else -> throw IllegalArgumentException("cannot start from $host")
        }

        private fun activityOf(host: Any): Activity? {
            var context: Context? = when (host) {
                is Fragment -> return host.activity
                else -> contextOf(host)
            }
            while (context is ContextWrapper) {
                if (context is Activity) return context
                context = context.baseContext
            }
            return null
        }

        private fun put(bundle: Bundle, key: String, value: Any?) {
            when (value) {
                null -> Unit
                is String -> bundle.putString(key, value)
                is List<*> -> when {
                    value.all { it is String } ->
                        bundle.putStringArrayList(key, ArrayList(value.map { it as String }))
                    value.all { it is Parcelable } ->
                        bundle.putParcelableArrayList(key, ArrayList(value.map { it as Parcelable }))
                    else -> bundle.putSerializable(key, ArrayList(value) as Serializable)
                }
                else -> bundle.putAll(bundleOf(key to value))
            }
        }
    }
}
