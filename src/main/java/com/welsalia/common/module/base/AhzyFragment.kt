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
 * - View model: a subclass overrides [viewModel] (usually `override val viewModel by viewModel()` through Koin).
 * - Init hook: [initPage] → [initView] → [onFragmentViewCreated] → [onViewReady]; each default calls the next.
 * - Binding: `binding` (≡ `getBinding()`).
 * - Close the page: [finishPage].
 * - Back: the host activity asks [onBackPressed] first; true means the fragment used the press.
 */
abstract class AhzyFragment<VB : ViewBinding, VM : BaseViewModel> : AhzyBindingFragment<VB>() {

    abstract val viewModel: VM

    /** Whether the framework applies its default status-bar style; a page that styles the bar itself returns false. */
    open fun useDefaultStatusBar(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vb: VB = BindingInflater.inflate(javaClass, AhzyFragment::class.java, 0, inflater, container)
        if (vb is ViewDataBinding) vb.lifecycleOwner = viewLifecycleOwner
        attachBinding(vb)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPage(view, savedInstanceState)
    }

    /** Init hook, run from onViewCreated. */
    open fun initPage(view: View, savedInstanceState: Bundle?) {
        if (useDefaultStatusBar()) {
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
    fun finishPage() {
        activity?.finish()
    }
}
