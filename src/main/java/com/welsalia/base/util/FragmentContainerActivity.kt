package com.welsalia.base.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseActivity
import com.welsalia.common.module.base.AhzyFragment

/**
 * Hosts a fragment opened through [FragmentLauncher.startFragment]: the fragment named by
 * [EXTRA_FRAGMENT_CLASS], with the other intent extras as its arguments. A back press goes to the
 * fragment's `onBackPressed(false)` first; when it does not use it, the page closes.
 */
class FragmentContainerActivity : BaseActivity<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val container = FrameLayout(this).apply { id = CONTAINER_ID }
        return ViewBinding { container }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState == null) {
            val className = intent.getStringExtra(EXTRA_FRAGMENT_CLASS)
            if (className.isNullOrEmpty()) {
                finish()
                return
            }
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
            fragment.arguments = Bundle(intent.extras ?: Bundle()).apply { remove(EXTRA_FRAGMENT_CLASS) }
            supportFragmentManager.beginTransaction()
                .replace(CONTAINER_ID, fragment, FRAGMENT_TAG)
                .commitNow()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = hostedFragment()
                if (fragment is AhzyFragment<*, *> && fragment.onBackPressed(false)) return
                finish()
            }
        })
    }

    /** The fragment this activity hosts, null before it is added. */
    fun hostedFragment(): Fragment? = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)

    companion object {
        const val EXTRA_FRAGMENT_CLASS = "com.welsalia.base.util.FRAGMENT_CLASS"
        private const val FRAGMENT_TAG = "hosted_fragment"

        /** The id of the view the fragment sits in, made once per process (outside the range of resource ids). */
        private val CONTAINER_ID = View.generateViewId()
    }
}
