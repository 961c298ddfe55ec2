/*
 * Shows the account-cancellation notice page, where tapping agree opens a confirmation dialog
 * before account deletion is requested. Confirming calls AhzyLib.deleteAccount through the view
 * model, then on success passes the saved user id to the view model's cancelAccount and closes the
 * page.
 */
package com.alrilor.aibeautycamera.fragment

import android.os.Bundle
import android.view.View
import util.toast
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.AhzyLib
import com.alrilor.aibeautycamera.base.MyBaseVmFragment
import com.alrilor.aibeautycamera.databinding.FragmentAccountZxDesBinding
import com.alrilor.aibeautycamera.dialog.AccountDialog
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import com.alrilor.aibeautycamera.vm.AccountCancelVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountZxDesFragment :
    MyBaseVmFragment<FragmentAccountZxDesBinding, AccountCancelVm>() {

    override val viewModel: AccountCancelVm by viewModel()

    companion object {
        // fromFragment is passed unchanged to FragmentLauncher.from to open this page.
        fun start(fromFragment: Any) {
            FragmentLauncher.from(fromFragment).startFragment(AccountZxDesFragment::class.java)
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        binding.baseTitle.setTitle( "账号注销")
        binding.tvAgree.setOnSingleClickListener {
            showConfirmDialog()
        }
    }

    private fun showConfirmDialog() {
        val dialog = AccountDialog(requireContext())
        dialog.showAccountDialog {
            cancelAccount()
        }
    }

    /**
     * A null id becomes an empty string, so the view model is still called when no user was logged
     * in.
     */
    fun logOutUser(userId:Long?) {
        viewModel.cancelAccount(userId?.toString()?:"")
    }

    private fun cancelAccount() {
        // The id is captured before the deletion request runs, so logOutUser gets the account that
        // was just deleted.
        val userId = AhzyLib.getLoginUser(requireContext())?.id
        viewModel.execute {
            AhzyLib.deleteAccount()
        }.onSuccess { success ->
            // Only a confirmed deletion clears the user and leaves the page
            if (success == true) {
                logOutUser(userId)
                finishPage()
            } else {
                // Reached for a false or null result; thrown errors go to onError with the same
                // message.
                toast("注销失败，请稍后再试")
            }
        }.onError {
            toast("注销失败，请稍后再试")
        }
    }


}
