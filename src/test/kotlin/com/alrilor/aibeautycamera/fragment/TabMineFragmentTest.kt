/*
 * Exercises the Mine tab with Robolectric against the test backend, in three states: logged out,
 * logged in, and VIP. Helpers read the page back. points takes the value beside the points label,
 * week collects the seven MineSignItemView cells of the sign view, and state pairs a cell's status
 * text with its point text. Navigation is checked through nextStarted. openedPage also accepts the
 * login activity, so a row that redirects to login fails the class comparison instead of being
 * skipped over.
 */
package com.alrilor.aibeautycamera.fragment

import testsupport.AppTest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.view.MineSignItemView
import com.alrilor.aibeautycamera.view.MineSignView
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import event.LogOutEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testsupport.Backend
import testsupport.account.app
import testsupport.account.becomeVip
import testsupport.account.dialogView
import testsupport.account.fragmentOf
import testsupport.account.nextStarted
import testsupport.account.openMine
import testsupport.account.serverData
import testsupport.account.signIn
import testsupport.account.tap
import testsupport.account.textView
import testsupport.account.views
import testsupport.account.waitForTexts
import java.time.LocalDate

class TabMineFragmentTest : AppTest() {

    private fun loginOpened() = nextStarted { it.component?.className == WeChatLoginActivity::class.java.name }

    /**
     * The value must remain the second child of the label's parent, directly after the label.
     */
    private fun points(page: View) = (textView(page, "积分：").parent as ViewGroup).getChildAt(1) as TextView

    /** Mine opened once to store the account's points, then again: the week as a fresh Mine page shows it. */
    private fun freshWeek(today: Int): List<MineSignItemView> {
        val first = openMine()
        val available = serverData("user-centre/app/account-point")["availablePoint"].asString
        // The first page is closed only once it shows the server's available points, so those
        // points are in place before the second page loads.
        waitUntil { points(first.requireView()).text.toString() == available }
        first.requireActivity().finish()
        val mine = openMine()
        // Today reading "已签" on the second page shows the week came from server data.
        waitUntil { state(week(mine)[today]).first == "已签" }
        // Today is dropped so that only the other days are compared. The index is Monday-based,
        // matching week order.
        return week(mine).filterIndexed { i, _ -> i != today }
    }

    private fun openedPage(cls: Class<*>) = fragmentOf(nextStarted { fragmentOf(it) != null || it.component?.className == WeChatLoginActivity::class.java.name })
        .also { assertEquals(cls.name, it) }

    // Job 23: logged out, the login area shows and the gated rows open the login page; ungated rows open their page.
    @Test
    fun loggedOutShowsTheLoginAreaAndGatesRows() {
        val mine = openMine()
        val page = mine.requireView()
        waitForTexts(page, "点击登录")
        // The points label appears only for a logged-in user.
        assertTrue(!texts(page).contains("积分："))
        // The version text is "V" followed by the installed versionName.
        val versionName = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        assertEquals("V$versionName", page.findViewById<TextView>(R.id.tvVersion).text.toString())

        // The login entry and the points-record row both start the login page, while the push-test
        // row opens its page without login.
        tap(page, "点击登录")
        loginOpened()
        tap(page, "积分明细")
        loginOpened()
        tap(page, "推送测试")
        openedPage(PushTestFragment::class.java)
    }

    // Job 23: logged in as VIP, the header shows the server's user, VIP expiry, points and their expiry; rows open their pages.
    @Test
    fun loggedInShowsTheUserAndRowsOpenTheirPages() {
        val user = signIn()
        becomeVip()
        val mine = openMine()
        val page = mine.requireView()
        // Both records are fetched after becoming VIP, so the expected expiry texts match what the
        // page loads.
        val info = serverData("user-centre/app/user/info")
        val points = serverData("user-centre/app/account-point")
        waitUntil { texts(page).contains(points["availablePoint"].asInt.toString()) }
        val shown = texts(page)
        // Expiry timestamps are cut to their first ten characters, the date part, before comparing
        // with the header texts.
        assertTrue(shown.toString(), shown.containsAll(listOf(user.nickName!!, "立即续费", "尊贵的VIP用户您好!",
            "会员到期日期: " + info["expireTime"].asString.take(10), "积分到期日：" + points["expireTime"].asString.take(10))))
        // an empty points expiry read at run time (not the "" literal) shows no date
        mine.viewModel.expireTime.value = String(CharArray(0))
        waitUntil { texts(page).none { it.startsWith("积分到期日") } }

        tap(page, "积分明细"); openedPage(PointsRecordFragment::class.java)
        tap(page, "账号设置"); openedPage(AccountCancelFragment::class.java)
        tap(page, "我的作品"); openedPage(CreateResultListFragment::class.java)
        tap(page, "尊贵的VIP用户您好!"); openedPage(VipFragment::class.java)
        // The check-in entry has no text and is found by its content description. It must be shown
        // before it can be tapped.
        waitUntil { views(page).any { it.contentDescription == "签到" && it.isShown } }
        tap(views(page).first { it.contentDescription == "签到" }); openedPage(SignFragment::class.java)

        val icp = "https://beian.miit.gov.cn/#/Integrated/index"
        // Registering a handler lets the record link's view intent resolve. The page then wraps
        // that intent in a chooser whose EXTRA_INTENT carries the link.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(icp)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        tap(page, "备案信息")
        val chooser = nextStarted { it.action == Intent.ACTION_CHOOSER }
        assertEquals(icp, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.dataString)
    }

    private fun week(mine: TabMineFragment) =
        views(mine.requireView().findViewById<MineSignView>(R.id.signView)).filterIsInstance<MineSignItemView>()

    private fun state(item: MineSignItemView) =
        item.findViewById<TextView>(R.id.tvSignState).text.toString() to item.findViewById<TextView>(R.id.tvPoint).text.toString()

    // Job 24: the week from the server; today checks in without the ad ("cancel"), the week reloads; logout clears it.
    @Test
    fun weeklyCheckInWithoutTheAdReloadsAndLogoutClears() {
        val user = signIn()
        val mine = openMine()
        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so a Wednesday gives index 2.
        val today = LocalDate.now().dayOfWeek.value - 1
        val items = week(mine)
        assertEquals(7, items.size)
        // For a fresh account, earlier days read "未签" and today and later days read "待签".
        items.forEachIndexed { i, item -> assertEquals(if (i < today) "未签" else "待签", state(item).first) }
        assertEquals("今天", items[today].findViewById<TextView>(R.id.tvWeek).text.toString())

        tap(items[today])
        tap(dialogView(mine.requireActivity()).findViewById(R.id.tvCancel))
        waitUntil { state(week(mine)[today]).first == "已签" }
        // A check-in without the ad earns one point.
        assertEquals("+1", state(week(mine)[today]).second)
        // The weekly record is read straight from the backend, using the SDK's token and today's
        // ISO date. It must show status 1 and one point.
        val day = Backend.get("checkin/weekly/${user.id}?dateArray=${LocalDate.now()}", AhzyLib.getToken())
        assertTrue(day, day.contains("\"status\":1") && day.contains("\"totalPoint\":1"))

        // Only the event is posted, with no real logout, and today's cell must still return to
        // "待签".
        EventBus.getDefault().post(LogOutEvent())
        waitUntil { state(week(mine)[today]).first == "待签" }
    }

    // Job 24: "watch the ad" checks in with the incentive, so the day carries the bonus points.
    @Test
    fun weeklyCheckInWithTheAdAddsTheIncentive() {
        signIn()
        val mine = openMine()
        val today = LocalDate.now().dayOfWeek.value - 1
        tap(week(mine)[today])
        tap(dialogView(mine.requireActivity()).findViewById(R.id.tvSure))
        waitUntil { state(week(mine)[today]).first == "已签" }
        // With the ad the day earns 3, against 1 without it.
        assertEquals("+3", state(week(mine)[today]).second)
    }

    // VIP-only rule: unsigned days promise +1 to a non-VIP user even after points were earned, +2 to a VIP user.
    @Test
    fun unsignedDaysPromiseMorePointsOnlyToVip() {
        signIn()
        val today = LocalDate.now().dayOfWeek.value - 1
        // Checking in first gives the account points, so the +1 seen later shows that having
        // points alone does not raise the promise.
        val first = openMine()
        tap(week(first)[today])
        tap(dialogView(first.requireActivity()).findViewById(R.id.tvCancel))
        waitUntil { state(week(first)[today]).first == "已签" }
        first.requireActivity().finish()

        // distinct reduces the six other days to a single value, so one "+1" means every unsigned
        // day promises the same amount.
        assertEquals(listOf("+1"), freshWeek(today).map { state(it).second }.distinct())
        becomeVip()
        assertEquals(listOf("+2"), freshWeek(today).map { state(it).second }.distinct())
    }
}
