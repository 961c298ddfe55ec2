package com.alrilor.aibeautycamera.fragment

import android.os.Bundle
import android.view.View
import cn.thinkingdata.analytics.ThinkingDataFragmentTitle
import com.welsalia.base.util.i_2
import com.welsalia.common.AhzyLib
import com.alrilor.aibeautycamera.base.MyBaseVmFragment
import com.alrilor.aibeautycamera.databinding.FragmentAccountCancelBinding
import com.alrilor.aibeautycamera.utils.onSingleClick
import com.alrilor.aibeautycamera.vm.AccountCancelVm
import event.LogOutEvent
import oe.c
import org.koin.android.viewmodel.ext.android.viewModel
import toast.showToast

@ThinkingDataFragmentTitle(title = "注销账号")
class AccountCancelFragment : MyBaseVmFragment<FragmentAccountCancelBinding, AccountCancelVm>() {

    private val viewModel: AccountCancelVm by viewModel()

    /**
     * E() returns the Koin-provided viewModel, which is resolved lazily on first access.
     */
    override fun E(): AccountCancelVm = viewModel

    companion object Launcher {
        fun start(any: Any) {
            i_2.h(any).l(AccountCancelFragment::class.java)
        }
    }

    override fun p(view: View, savedInstanceState: Bundle?) {
        super.p(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        with(g()) {
            tvAccountCancel.onSingleClick {
                // requireContext() throws if the fragment is detached by the time the click
                // arrives.
                AccountZxDesFragment.start(requireContext())
                s()
            }
            tvLogOut.onSingleClick {
                cancelAccount()
            }
        }
    }

    // Signs out, then posts a logout event and closes the page; shows a toast on failure.
    private fun cancelAccount() {
        E().n {
            AhzyLib.B1()
        }.P {
            // The LogOutEvent is posted before s() runs.
            c.f().q(LogOutEvent())
            s()
        }.D {
            // The qualified this makes the toast use the fragment, whatever receiver the block
            // has.
            this@AccountCancelFragment.showToast("退出失败，请稍后再试")
        }
    }
}
