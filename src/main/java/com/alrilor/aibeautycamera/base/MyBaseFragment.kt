/*
 * Base for view-binding fragments that need no view model of their own: Koin supplies an EmptyVm.
 * It offers a lazily built loading dialog and replaces the default status bar handling with dark
 * status-bar text on the host activity.
 */
package com.alrilor.aibeautycamera.base

import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.welsalia.common.module.base.AhzyFragment
import com.alrilor.aibeautycamera.dialog.LoadingDialog2
import com.alrilor.aibeautycamera.utils.StatusBarHelper
import com.alrilor.aibeautycamera.vm.EmptyVm

import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class MyBaseFragment<VB : ViewBinding> : AhzyFragment<VB, EmptyVm>() {

    override val viewModel: EmptyVm by viewModel()

    /**
     * The dialog is created lazily on the first showLoading or dismissLoading call, and
     * requireContext() throws unless the fragment is attached then.
     */
    val loadingDialog by lazy { LoadingDialog2(requireContext()) }

    fun showLoading(text: String) = loadingDialog.showWithMessage(text)

    fun dismissLoading() = loadingDialog.dismissSafely()

    override fun useDefaultStatusBar(): Boolean = false

    override fun initPage(view: View, savedInstanceState: Bundle?) {
        super.initPage(view, savedInstanceState)
        // This runs after the base initPage, so it applies last to the host activity.
        StatusBarHelper.enableDarkStatusBarFont(requireActivity())
    }
}
