/*
 * Runs an account page with two actions. One opens the account-removal page and closes this one.
 * The other clears the login state through the Koin-supplied view model, then posts a LogOutEvent
 * on EventBus and closes, or shows a toast if clearing fails.
 */
package com.alrilor.aibeautycamera.fragment

import android.os.Bundle
import android.view.View
import cn.thinkingdata.analytics.ThinkingDataFragmentTitle
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.AhzyLib
import com.alrilor.aibeautycamera.base.MyBaseVmFragment
import com.alrilor.aibeautycamera.databinding.FragmentAccountCancelBinding
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import com.alrilor.aibeautycamera.vm.AccountCancelVm
import event.LogOutEvent
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.toast

@ThinkingDataFragmentTitle(title = "注销账号")
class AccountCancelFragment : MyBaseVmFragment<FragmentAccountCancelBinding, AccountCancelVm>() {

    override val viewModel: AccountCancelVm by viewModel()

    companion object Launcher {
        // any goes straight to FragmentLauncher.from as the source that launches this page.
        fun start(any: Any) {
            FragmentLauncher.from(any).startFragment(AccountCancelFragment::class.java)
        }
    }

    override fun initPage(view: View, savedInstanceState: Bundle?) {
        super.initPage(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        with(binding) {
            tvAccountCancel.setOnSingleClickListener {
                AccountZxDesFragment.start(requireContext())
                // Finishing right after the launch keeps this page from staying open behind the
                // removal page.
                finishPage()
            }
            tvLogOut.setOnSingleClickListener {
                logOut()
            }
        }
    }

    // Signs out, then posts a logout event and closes the page; shows a toast on failure.
    private fun logOut() {
        // The clearing step runs through execute, which leads to onSuccess or onError depending on
        // the outcome.
        viewModel.execute {
            AhzyLib.clearLoginState()
        }.onSuccess {
            // The LogOutEvent is posted before finishPage() runs.
            EventBus.getDefault().post(LogOutEvent())
            finishPage()
        }.onError {
            this@AccountCancelFragment.toast("退出失败，请稍后再试")
        }
    }
}
