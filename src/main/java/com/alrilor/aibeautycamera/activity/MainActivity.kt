/*
 * Hosts the main tab screen: it binds a tab view to a ViewPager, keeps the selected tab in step
 * with a shared LiveData of tab and page indices, and acts on push extras it was launched with.
 * startWithPush packs the push fields into the launch intent, and handlePushIntent reads them back
 * under the same keys during initView. Tabs are first bound from the stored home tab config and
 * rebound whenever HomeTabConfigData publishes a new list.
 */
package com.alrilor.aibeautycamera.activity

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.alrilor.push.PushManager

import log.LogManager

import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.AhzyLib
import com.welsalia.common.common.UmengHelper
import com.welsalia.common.common.EventTracker
import com.welsalia.common.module.main.AhzyMainActivity
import com.welsalia.common.module.web.WebPageFragment
import com.alrilor.aibeautycamera.data.HomeTabConfigData
import com.alrilor.aibeautycamera.databinding.ActivityMainBinding
import com.alrilor.aibeautycamera.fragment.HomeNewFragment
import com.alrilor.aibeautycamera.utils.DeepLinkRouter
import com.alrilor.aibeautycamera.utils.PreferenceStore
import com.alrilor.aibeautycamera.utils.StatusBarHelper
import com.alrilor.aibeautycamera.vm.MainVm

import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AhzyMainActivity<ActivityMainBinding, MainVm>() {

    private val viewModel by viewModel<MainVm>()

    /**
     * True only while the event still holds its initial 0 to 0, so that first delivery is ignored
     * and a selection posted before this activity was created is applied; cleared after the first
     * delivery.
     */
    private var ignoreTabSelect = getTabSelectEvent().value == (0 to 0)

    override fun mainViewModel(): MainVm = viewModel

    companion object {
        /**
         * Because it lives in the companion object, the value outlives each activity instance, so
         * a new activity's observer receives whatever was last posted, whether it was posted
         * before or after the activity was created.
         */
        private val tabSelectEvent = MutableLiveData(0 to 0) // first = tab index, second = page index

        fun getTabSelectEvent(): MutableLiveData<Pair<Int, Int>> = tabSelectEvent

        /**
         * 启动主界面，并携带推送相关的跳转信息。
         */
        fun startWithPush(
            context: Context,
            pushAfterOpen: String = "",
            pushOpenActivity: String = "",
            pushOpenUrl: String = "" // 跳网页使用
        ) {
            // These three keys must match the ones read in handlePushIntent; an argument left at
            // its default arrives as an empty string.
            FragmentLauncher.from(context).addArgs(
                "extra_after_open", pushAfterOpen,
                "extra_activity", pushOpenActivity,
                "extra_url", pushOpenUrl
            ).startActivity(MainActivity::class.java)
        }
    }

    override fun useDefaultStatusBar(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarHelper.enableDarkStatusBarFont(this)

        PushManager.notifyAppStart(this)
        setupTabs()
        observeTabSelection()
        // Tabs are bound before the selection observer and push handling run, so a selection
        // delivered at once refers to tabs that already exist.
        handlePushIntent()

        // Account points are synced only for a logged-in user.
        if (AhzyLib.isLogin(this)) {
            viewModel.syncAccountPoints()
        }
    }

    /**
     * 配置 Tab 布局并设置点击事件。
     */
    private fun setupTabs() {
        val binding = mViewBinding
        binding.tabView.run {
            // The listener only reports the tab name to analytics, sending an empty string when
            // the item is null.
            tabClickListener = { view, _ , item ->
                UmengHelper.onEvent(this@MainActivity, item?.name ?: "")
                EventTracker.track(view, "click_home_tab", item?.name ?: "")

            }
            bindViewPager(binding.viewPager, PreferenceStore.getHomeTabConfig(this@MainActivity).orEmpty())
        }
        // After each rebind, the current item is set from the event's tab index, or 0 if the event
        // holds null; the page index is not reapplied here.
        HomeTabConfigData.tabConfigData.observe(this) {
            binding.tabView.run {
                bindViewPager(binding.viewPager,it)
                val tabSelectData = getTabSelectEvent().value
                currentItem = tabSelectData?.first ?: 0
            }
        }
    }

    /**
     * 监听 Tab 选择事件，联动更新 ViewPager。
     */
    private fun observeTabSelection() {
        getTabSelectEvent().observe(this) {
            // The LiveData starts holding 0 to 0, so observing it delivers that value at once;
            // this flag skips only that initial value, and every other event moves the tabs.
            if (!ignoreTabSelect) {
                mViewBinding.run {
                    tabView.currentItem = it.first
                    // Only a HomeNewFragment receives the page index: for example, 1 to 3 selects
                    // tab 1 and, if that tab holds a HomeNewFragment, its page 3.
                    val fragment = tabView.getFragmentAt(it.first)
                    if(fragment is HomeNewFragment){
                        fragment.selectTab(it.second)
                    }
                }
            }
            ignoreTabSelect = false
        }
    }

    /**
     * 解析推送相关参数并执行跳转。
     */
    private fun handlePushIntent() {
        val pushAfterOpen = intent.getStringExtra("extra_after_open").orEmpty()
        val pushOpenActivity = intent.getStringExtra("extra_activity").orEmpty()
        val pushOpenUrl = intent.getStringExtra("extra_url").orEmpty()
        LogManager.debug("PushManager pushAfterOpen=$pushAfterOpen  pushOpenActivity=$pushOpenActivity  pushOpenUrl=$pushOpenUrl")
        // Missing extras become empty strings and fall through to the no-op branch, as does any
        // unknown action.
        when (pushAfterOpen) {
            "go_url" -> {
                WebPageFragment.start(this, pushOpenUrl)
            }

            "go_activity" -> {
                DeepLinkRouter.openUrl(this, pushOpenActivity)
            }

            else -> Unit // 默认无额外操作
        }
    }

    override fun firstAdPlacementId(): String {
        return "103609267"
    }

    override fun secondAdPlacementId(): String {
        return "103609409"
    }
}
