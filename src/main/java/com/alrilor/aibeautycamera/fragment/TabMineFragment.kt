/*
 * Builds the "mine" tab on top of AhzyMineFragment, binding itself and its TabMineVm into the
 * layout so that click handlers and data reach the view. Each onResume with a logged-in user
 * refreshes points, user data, the reward-unlock state and the week's sign-in data. A tap on a day
 * in the sign view first goes through the login check, then through handleSignDate. That step
 * either signs in directly or shows a reward dialog and ad, and then goes to applySignReward,
 * which asks the view model to sign in and reloads the week on success. EventBus registration runs
 * from initView to onDestroy, so a logout event can reload the sign view.
 */
package com.alrilor.aibeautycamera.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import util.toast

import cn.thinkingdata.analytics.ThinkingDataFragmentTitle

import com.welsalia.common.AhzyLib
import com.welsalia.common.common.trackViewClick
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.common.util.AdSwitchUtil
import com.welsalia.idcardcheck.IdCardCheckLib
import com.alrilor.aibeautycamera.databinding.FragmentMineBinding
import com.alrilor.aibeautycamera.dialog.SignRewardDialogHelper
import com.alrilor.aibeautycamera.utils.AdManager
import com.alrilor.aibeautycamera.utils.CacheHelper
import com.alrilor.aibeautycamera.utils.LoginChecker
import com.alrilor.aibeautycamera.utils.SystemUtils
import com.alrilor.aibeautycamera.vm.TabMineVm

import event.LogOutEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

@ThinkingDataFragmentTitle(title = "")
class TabMineFragment : AhzyMineFragment<FragmentMineBinding, TabMineVm>() {

    companion object {
        fun create(): TabMineFragment {
            return TabMineFragment()
        }
    }

    override fun initPlaceholder() {}

    override fun getVersionView(): TextView {
        return binding.tvVersion
    }

    /**
     * Most entries hand their navigation to LoginChecker.checkLogin as a lambda, so the login
     * check stands between the tap and the next screen.
     */
    override fun onCancelAccountClick(view: View) {
        LoginChecker.checkLogin(requireContext(), {
            AccountCancelFragment.start(requireContext())
        })
    }

    override fun onVipClick(view: View) {
        LoginChecker.checkLogin(requireContext(), {
            VipFragment.start(requireContext(), comeResource = "")
        })
    }

    /**
     * Sends the sign view's current week data to the view model and puts the result back into the
     * view, with a null result replaced through orEmpty. Nothing is loaded for a logged-out user,
     * and the view keeps what it already shows.
     */
    private fun loadSignWeek() {
        if (AhzyLib.isLogin(requireContext())) {
            viewModel.querySignWeeks(binding.signView.getWeekData()) {
                binding.signView.setData(it.orEmpty())
            }
        }
    }

    override val viewModel: TabMineVm by viewModel()

    fun refreshUser() {
        viewModel.refreshUser()
    }

    fun refreshPoints() {
        viewModel.refreshPoints()
    }

    /**
     * Every tap on a sign date is wrapped in the login check before any reward or ad logic runs.
     */
    fun bindSignListener() {
        binding.signView.signListener = { signView, signDate ->
            LoginChecker.checkLogin(requireContext(), {
                handleSignDate(signView, signDate)
            })
        }
    }

    fun onClearCacheClick(view: View) {
        CacheHelper.clearCache(requireContext().cacheDir)
        toast("")
    }

    fun onCreateResultClick(view: View) {
        LoginChecker.checkLogin(requireContext(), {
            CreateResultListFragment.launch(requireContext())
        })
    }

    fun onIcpRecordClick(view: View) {
        SystemUtils.openInBrowser(requireContext(), "https://beian.miit.gov.cn/#/Integrated/index")
    }

    fun onIdCardCheckClick(view: View) {
        IdCardCheckLib.showReport(requireActivity())
    }



    fun onPushTestClick(view: View) {
        PushTestFragment.launch(requireContext())
    }

    fun onPointsClick(view: View) {
        LoginChecker.checkLogin(requireContext(), {
            PointsRecordFragment.launch(requireContext())
        })
    }

    /**
     * Pairs with the register call in initView. Without it the bus would keep a reference to this
     * fragment after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because reload touches the sign view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogOut(event: LogOutEvent) {
        binding.signView.reload()
    }

    /**
     * Runs on every return to the tab, so these values are re-fetched each time. For a logged-out
     * user the screen is left as it was.
     */
    override fun onResume() {
        super.onResume()
        if (AhzyLib.isLogin(requireContext())) {
            refreshPoints()
            refreshUser()
            viewModel.refreshRewardUnlocked()
            loadSignWeek()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        EventBus.getDefault().register(this)
        binding.setLifecycleOwner(this)
        binding.setPage(this)
        binding.viewModel = viewModel
        bindSignListener()
    }

    fun onSignClick(view: View) {
        SignFragment.start(requireContext())
    }

    /**
     * When ads are switched off, the date is signed at once with the reward flag false. Otherwise
     * the dialog decides: confirm plays a reward ad and passes on whether it was watched, and
     * cancel signs without the reward.
     */
    private fun handleSignDate(signView: View, signDate: String) {
        if (AdSwitchUtil.shouldSkipAd()) {
            applySignReward(signView, signDate, false)
            return
        }

        val helper = SignRewardDialogHelper(requireContext())
        helper.showSignRewardDialog(
            sureCall = {
                AdManager.showRewardAd(requireContext(), true) { isLookReward ->
                    applySignReward(signView, signDate, isLookReward)
                }
            },
            cancelCall = {
                applySignReward(signView, signDate, false)
            }
        )
    }

    /**
     * Only a successful sign-in reloads the week. On failure the sign view keeps its old state,
     * and only the toast changes.
     */
    private fun applySignReward(signView: View, signDate: String, isLookReward: Boolean) {
        trackViewClick(signView, "")
        viewModel.signIn(signDate, isLookReward) {
            toast(if (it) "" else "")
            if (it) {
                loadSignWeek()
            }
        }
    }
}
