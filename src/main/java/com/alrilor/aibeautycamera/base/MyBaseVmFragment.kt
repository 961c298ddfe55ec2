/*
 * Same loading-dialog and status-bar setup as MyBaseFragment, but the view model type VM is left
 * to subclasses. No viewModel is declared here.
 */
package com.alrilor.aibeautycamera.base

import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.module.base.AhzyFragment
import com.alrilor.aibeautycamera.dialog.LoadingDialog2
import com.alrilor.aibeautycamera.utils.StatusBarHelper

abstract class MyBaseVmFragment<VB : ViewBinding,VM:BaseViewModel> : AhzyFragment<VB, VM>() {
    /**
     * The dialog is created lazily on first use, so the fragment must be attached when showLoading
     * or dismissLoading is first called.
     */
    val loadingDialog by lazy { LoadingDialog2(requireContext()) }
    fun showLoading(text: String) = loadingDialog.showWithMessage(text)
    fun dismissLoading() = loadingDialog.dismissSafely()

    override fun useDefaultStatusBar(): Boolean = false
    override fun initPage(view: View, savedInstanceState: Bundle?) {
        super.initPage(view, savedInstanceState)
        StatusBarHelper.enableDarkStatusBarFont(requireActivity())
    }
}
