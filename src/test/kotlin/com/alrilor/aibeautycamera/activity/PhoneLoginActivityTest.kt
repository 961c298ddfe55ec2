/*
 * Exercises PhoneLoginActivity's three entry points (checked login, login with channels and phone
 * binding) against the stub server, plus the phone-number rule. Each test calls a launcher, takes
 * the intent it started and builds the activity from that intent with Robolectric, then fills
 * fields found by hint and taps views found by text. The SMS code comes from
 * StubServer.lastSmsCode, so a correct code is the one the server actually sent. Results are
 * checked in three places: the page finishing, a LoginSuccessEvent seen by a subscriber on the
 * default EventBus, and the account held by AhzyLib or by the server.
 */
package com.alrilor.aibeautycamera.activity

import testsupport.AppTest
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.welsalia.common.AhzyLib
import com.welsalia.phonelogin.PhoneLoginViewModel.Companion.isValidPhone
import event.LoginSuccessEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import testsupport.account.app
import testsupport.account.newPhone
import testsupport.account.nextStarted
import testsupport.account.serverData
import testsupport.account.signIn
import testsupport.account.tap
import testsupport.account.views

class PhoneLoginActivityTest : AppTest() {

    /**
     * Collects every LoginSuccessEvent while registered; the test registers it before the login
     * and unregisters it after, so the count covers that one login.
     */
    class Events {
        val logins = mutableListOf<LoginSuccessEvent>()

        @Subscribe
        fun on(event: LoginSuccessEvent) {
            logins += event
        }
    }

    private fun openLogin(start: () -> Unit): PhoneLoginActivity {
        start()
        // Picks the intent the launcher started for PhoneLoginActivity and builds the activity
        // from it, so the page gets the extras that entry point set.
        val intent = nextStarted { it.component?.className == PhoneLoginActivity::class.java.name }
        return Robolectric.buildActivity(PhoneLoginActivity::class.java, intent).setup().get()
    }

    /**
     * Each field is found by its hint text; first throws if no EditText has that hint.
     */
    private fun field(root: View, hint: String) = views(root).filterIsInstance<EditText>().first { it.hint == hint }

    private fun toast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    private fun sendCode(root: View, phone: String) {
        field(root, "请输入手机号").setText(phone)
        tap(root, "获取验证码")
        // The countdown text shows the code request went through; only after it can lastSmsCode be
        // read for this phone.
        waitUntil { texts(root).contains("59S后获取") }
    }

    // Job 29: one-key login is unavailable, so the SMS page shows; phone check, code with countdown, the agreement
    // dialog, login with the server's code, the result event.
    @Test
    fun smsLoginAfterOneKeyFails() {
        val events = Events().also { EventBus.getDefault().register(it) }
        val page = openLogin { PhoneLoginActivity.startLoginChecked(app) }
        val root = page.window.decorView
        waitUntil { texts(root).contains("获取验证码") }

        // A four-digit number fails the phone check, so a toast appears instead of the countdown.
        field(root, "请输入手机号").setText("1234")
        tap(root, "获取验证码")
        toast("请输入正确的手机号")
        val phone = newPhone()
        sendCode(root, phone)
        tap(root, "登录")
        toast("验证码不能为空")
        field(root, "请输入验证码").setText(StubServer.lastSmsCode(phone))
        tap(root, "登录")
        // In this test the agreement box was never ticked, so tapping 登录 shows an AlertDialog
        // whose positive button accepts and continues the login.
        val agreement = ShadowDialog.getLatestDialog() as AlertDialog
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitUntil { page.isFinishing }
        assertEquals(1, events.logins.size)
        assertEquals(phone, AhzyLib.getLoginUser(app)!!.phone)
        EventBus.getDefault().unregister(events)
    }

    // Job 29: error paths, on the page opened through the channel-list launcher, which logs in: a wrong code fails
    // the login; a third-party channel without its app says so.
    @Test
    fun wrongCodeAndMissingAppShowTheirToasts() {
        val page = openLogin { PhoneLoginActivity.startLoginWithChannels(app) }
        val root = page.window.decorView
        waitUntil { texts(root).contains("获取验证码") }
        // Ticks the agreement box first, so no dialog stands between the tap on 登录 and the
        // server's answer.
        tap(page.mViewBinding.ivCheckbox)
        sendCode(root, newPhone())
        // A code the server never sent, so the login request fails and the user stays signed out.
        field(root, "请输入验证码").setText("000000x")
        tap(root, "登录")
        toast("登录失败，请稍后再试")
        assertFalse(AhzyLib.isLogin(app))
        tap(root, "微信")
        toast("请先安装应用")
    }

    // Job 29: bind mode binds a new phone to the signed-in account on the server.
    @Test
    fun bindModeBindsThePhone() {
        // Bind mode needs a signed-in account; user.id is later compared with the id in the
        // server's profile.
        val user = signIn()
        val page = openLogin { PhoneLoginActivity.startBindPhone(app) }
        val root = page.window.decorView
        waitUntil { texts(root).containsAll(listOf("请绑定手机号", "绑定")) }
        tap(page.mViewBinding.ivCheckbox)
        val phone = newPhone()
        sendCode(root, phone)
        field(root, "请输入验证码").setText(StubServer.lastSmsCode(phone))
        tap(root, "绑定")
        waitUntil { page.isFinishing }
        val info = serverData("user-centre/app/user/info")
        assertEquals(user.id, info["id"].asLong)
        assertEquals(phone, info["phone"].asString)
    }

    // Rule: phone numbers by carrier prefix and length; the test number skips the checks.
    @Test
    fun phoneNumberCheck() {
        // Eleven digits with an accepted prefix pass; the failing cases cover empty, null, ten and
        // twelve digits, prefixes 154, 120 and 165, and a letter.
        assertTrue(listOf("13812345678", "15012345678", "16612345678", "17812345678", "19912345678", "14712345678").all { it.isValidPhone() })
        assertFalse(listOf("", null, "1381234567", "138123456789", "15412345678", "12000000000", "16512345678", "1381234567a").any { it.isValidPhone() })
    }
}
