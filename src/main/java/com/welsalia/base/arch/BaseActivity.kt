package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.welsalia.base.util.BindingInflater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * The base of the framework's screens. It inflates [VB] through the binding class's static
 * `inflate(LayoutInflater)`, sets it as the content view, then runs [onActivityCreated]. It is a
 * coroutine scope on the main thread, cancelled in onDestroy.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), CoroutineScope by MainScope() {

    private var binding: VB? = null

    /** The screen's binding; set before [onActivityCreated] runs. */
    val mViewBinding: VB
        get() = binding ?: error("binding is not inflated yet")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vb = inflateBinding(layoutInflater)
        binding = vb
        setContentView(vb.root)
        if (vb is androidx.databinding.ViewDataBinding) vb.lifecycleOwner = this
        onActivityCreated(savedInstanceState)
    }

    /** Makes the screen's binding; by default the static `inflate(LayoutInflater)` of the class given for [VB]. */
    protected open fun inflateBinding(inflater: LayoutInflater): VB =
        BindingInflater.inflate(javaClass, BaseActivity::class.java, 0, inflater, null)

    /** Init hook: runs after the content view and [mViewBinding] exist. */
    open fun onActivityCreated(savedInstanceState: Bundle?) {
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
