package com.welsalia.common.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.util.BindingInflater

/**
 * The base of the app's fragments. It inflates [VB] (the binding named as the first type argument)
 * through the binding's static `inflate`, then runs the init hook from onViewCreated.
 *
 * - View model: a subclass overrides one of [viewModel], [E] or [vm] (usually
 *   `override val viewModel by viewModel()` through Koin); each of the three returns that one.
 * - Init hook: [p] → [initView] → [onFragmentViewCreated] → [onViewReady]; each default calls the next.
 * - Binding: `binding` ≡ `getBinding()` ≡ [g] ≡ [requireBinding] ≡ [mViewBinding] ≡ [mBind].
 * - Close the page: [s] ≡ [finish] ≡ [finishPage] ≡ [back].
 * - Back: the host activity asks [onBackPressed] first; true means the fragment used the press.
 */
abstract class AhzyFragment<VB : ViewBinding, VM : BaseViewModel> : AhzyBindingFragment<VB>() {

    private var viewModelHops = 0

    open val viewModel: VM
        get() = viewModelHop { vm }

    open fun E(): VM = viewModelHop { viewModel }

    open val vm: VM
        get() = viewModelHop { E() }

    /** Goes round the three accessors until one that a subclass overrides answers. */
    private inline fun viewModelHop(next: () -> VM): VM {
        check(viewModelHops < 3) { "${javaClass.name} overrides none of viewModel, E(), vm" }
        viewModelHops++
        try {
            return next()
        } finally {
            viewModelHops--
        }
    }

    val mViewBinding: VB
        get() = binding

    val mBind: VB
        get() = binding

    fun g(): VB = binding

    fun requireBinding(): VB = binding

    /** Whether the framework applies its default status-bar style; a page that styles the bar itself returns false. */
    open fun m(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vb: VB = BindingInflater.inflate(javaClass, AhzyFragment::class.java, 0, inflater, container)
        if (vb is ViewDataBinding) vb.lifecycleOwner = viewLifecycleOwner
        attachBinding(vb)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        p(view, savedInstanceState)
    }

    /** Init hook, run from onViewCreated. */
    open fun p(view: View, savedInstanceState: Bundle?) {
        if (m()) {
            val window = requireActivity().window
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
        }
        initView(view, savedInstanceState)
    }

    open fun initView(view: View, savedInstanceState: Bundle?) {
        onFragmentViewCreated(view, savedInstanceState)
    }

    open fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        onViewReady(view, savedInstanceState)
    }

    open fun onViewReady(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * Called by the host activity on a back press ([fromBar]: from the title bar's back button).
     * Returns true when the press is used here; false lets the host close the page.
     */
    open fun onBackPressed(fromBar: Boolean): Boolean = false

    /** Closes the page: finishes the activity that hosts it. */
    fun s() {
        activity?.finish()
    }

    fun finish() = s()

    fun finishPage() = s()

    fun back() = s()
}
