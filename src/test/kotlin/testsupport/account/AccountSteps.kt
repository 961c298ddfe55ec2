package testsupport.account

import com.alrilor.aibeautycamera.R

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alrilor.aibeautycamera.activity.MainActivity
import com.alrilor.aibeautycamera.activity.SplashActivity
import com.alrilor.aibeautycamera.fragment.TabMineFragment
import com.alrilor.aibeautycamera.fragment.VipPointsFragment
import com.alrilor.aibeautycamera.view.HomeTabView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import testsupport.AppTest
import testsupport.Backend
import java.util.concurrent.atomic.AtomicLong

/** Steps the account tests share: sign-in, VIP through a paid order, the main and Mine pages, pages opened by taps. */
val app: Application get() = RuntimeEnvironment.getApplication()

private val nextPhone = AtomicLong(System.nanoTime() % 10_000_000)

/** A phone number that no other sign-in of this run uses. */
fun newPhone(): String = "139" + (nextPhone.incrementAndGet() % 100_000_000).toString().padStart(8, '0')

/** Signs in by SMS code through the framework's calls. */
fun AppTest.signIn(phone: String = newPhone()): User {
    val token = runBlocking { AhzyLib.sendVerifyCode(phone) }!!
    var ok: Boolean? = null
    AhzyLib.phoneLoginByVerifyCode(phone, token, StubServer.lastSmsCode(phone)!!) { success, _, _ -> ok = success }
    waitUntil { ok != null }
    check(ok == true)
    return AhzyLib.getLoginUser(app)!!
}

/** Buys goods through an order the app's pay page model creates; test code marks it paid, then the user is reloaded. */
fun buy(goodsId: Long) {
    val order = runBlocking { AhzyVipViewModel(app).createOrder(goodsId, PayChannel.HUIFU_WEPAY) }
    check(StubServer.markOrderPaid(order.orderNo!!))
    runBlocking { AhzyLib.refreshUser(app) }
}

/** Makes the signed-in user VIP by buying the VIP goods. */
fun becomeVip() = buy(101)

/** The `data` object of a GET answer for the signed-in user. */
fun serverData(path: String): JsonObject =
    JsonParser.parseString(Backend.get(path, AhzyLib.getToken())).asJsonObject.getAsJsonObject("data")

fun AppTest.openMain(): MainActivity {
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java)
    val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
    val main = nextStarted { it.component?.className == MainActivity::class.java.name }
    return Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        .also { splash.finish() }
}

/** Main, then a tap on the Mine tab; returns the resumed Mine page. */
fun AppTest.openMine(): TabMineFragment {
    val main = openMain()
    val tabs = main.findViewById<HomeTabView>(R.id.tabView)
    waitUntil { texts(tabs).contains("我的") }
    tap(tabs, "我的")
    var mine: TabMineFragment? = null
    waitUntil { mine = main.supportFragmentManager.fragments.filterIsInstance<TabMineFragment>().firstOrNull { it.isResumed }; mine != null }
    return mine!!
}

/** The next activity started that [matches], others dropped. */
fun AppTest.nextStarted(matches: (Intent) -> Boolean): Intent {
    var found: Intent? = null
    waitUntil {
        var next = shadowOf(app).nextStartedActivity
        while (next != null && !matches(next)) next = shadowOf(app).nextStartedActivity
        found = next
        next != null
    }
    return found!!
}

fun fragmentOf(intent: Intent): String? = intent.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT_CLASS)

/** Builds the page the next started fragment intent of [fragmentClass] asks for. */
fun AppTest.openPage(fragmentClass: Class<*>): FragmentContainerActivity {
    val intent = nextStarted { fragmentOf(it) == fragmentClass.name }
    return Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
}

/** Opens the points shop the way the app starts it and waits for the server's goods. */
fun AppTest.openPointsShop(): View {
    FragmentLauncher.from(app).startFragment(VipPointsFragment::class.java)
    return openPage(VipPointsFragment::class.java).window.decorView.also { waitForTexts(it, "送100积分") }
}

fun views(root: View): List<View> =
    listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

fun textView(root: View, text: String): TextView =
    views(root).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }

/** Taps the view showing [text] (or the nearest parent that takes clicks) after the app's fast-click window. */
fun AppTest.tap(root: View, text: String) = tap(textView(root, text))

fun AppTest.tap(view: View) {
    settle(450)
    var target: View = view
    while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
    target.performClick()
    waitUntil { true }
}

/** The content of the shown bind dialog. */
fun AppTest.dialogView(activity: FragmentActivity): View {
    var dialog: DialogFragment? = null
    waitUntil { dialog = activity.supportFragmentManager.findFragmentByTag("CommonBindDialog") as? DialogFragment; dialog?.view != null }
    return dialog!!.requireView()
}

/** Waits until every one of [wanted] is shown under [root]; the failure names what was shown instead. */
fun AppTest.waitForTexts(root: View, vararg wanted: String) {
    runCatching { waitUntil { texts(root).containsAll(wanted.toList()) } }
        .onFailure { throw AssertionError("${wanted.toList()} not shown; shown: ${texts(root)}; toast: ${ShadowToast.getTextOfLatestToast()}") }
}
