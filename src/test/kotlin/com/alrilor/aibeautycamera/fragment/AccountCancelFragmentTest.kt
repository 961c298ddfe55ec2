/*
 * Tests the account page's logout and the account cancellation flow against the backend. Each test
 * signs in through a helper, opens the page through AccountCancelFragment.start and openPage, and
 * acts by tapping visible text. Server state is read back with a token captured before the action:
 * a user-info request answered with code 401 counts as signed out. A LogOutEvent subscriber counts
 * the events posted between its register and unregister.
 */
package com.alrilor.aibeautycamera.fragment

import testsupport.AppTest
import api.ApiClient
import com.alrilor.aibeautycamera.R
import com.welsalia.common.AhzyLib
import event.LogOutEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import testsupport.Backend
import testsupport.account.app
import testsupport.account.dialogView
import testsupport.account.newPhone
import testsupport.account.openPage
import testsupport.account.signIn
import testsupport.account.tap
import java.net.HttpURLConnection
import java.net.URL

class AccountCancelFragmentTest : AppTest() {

    class Events {
        var logouts = 0

        @Subscribe
        fun on(event: LogOutEvent) {
            logouts++
        }
    }

    /**
     * Asks the server with the old token; a body containing code 401 means that token no longer
     * signs anyone in.
     */
    private fun signedOutOnServer(token: String) = Backend.get("user-centre/app/user/info", token).contains("\"code\":401")

    private fun openAccount() = AccountCancelFragment.start(app).let { openPage(AccountCancelFragment::class.java) }

    // Job 30: logout signs out on the server, posts the event and closes the page.
    @Test
    fun logoutPostsTheEventAndCloses() {
        signIn()
        // Saved before logout so the server can be asked about this same token afterward.
        val token = AhzyLib.getToken()!!
        val events = Events().also { EventBus.getDefault().register(it) }
        val page = openAccount()
        tap(page.window.decorView, "退出登录")
        waitUntil { page.isFinishing }
        EventBus.getDefault().unregister(events)
        assertEquals(1, events.logouts)
        assertFalse(AhzyLib.isLogin(app))
        assertTrue(signedOutOnServer(token))
    }

    // Job 30: a logout the server refuses (the account was removed elsewhere) keeps the page and says so.
    @Test
    fun refusedLogoutShowsTheFailure() {
        signIn()
        // Deletes the account on the server directly, outside the app, so the app still holds a
        // token that the server no longer accepts.
        val connection = URL(Backend.server.baseUrl + "user-centre/app/user/delete").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.setRequestProperty(ApiClient.TOKEN_HEADER, AhzyLib.getToken())
        connection.inputStream.close()
        val page = openAccount()
        tap(page.window.decorView, "退出登录")
        waitUntil { ShadowToast.getTextOfLatestToast() == "退出失败，请稍后再试" }
        assertFalse(page.isFinishing)
    }

    // Job 30: cancellation goes through its description and the confirm dialog, then the account is gone on the server.
    @Test
    fun cancellationDeletesTheAccount() {
        val phone = newPhone()
        val user = signIn(phone)
        val token = AhzyLib.getToken()!!
        val account = openAccount()
        tap(account.window.decorView, "注销账号")
        val page = openPage(AccountZxDesFragment::class.java)
        assertTrue(account.isFinishing)
        tap(page.window.decorView, "同意并继续")
        // The confirm dialog's tvSure button sends the cancellation.
        tap(dialogView(page).findViewById(R.id.tvSure))
        waitUntil { page.isFinishing }
        assertFalse(AhzyLib.isLogin(app))
        assertTrue(signedOutOnServer(token))
        // Signing in again with the same phone gives a new id, so the old account was removed and
        // not just signed out.
        assertNotEquals(user.id, signIn(phone).id)
    }

    // Job 30: cancellation without a signed-in account fails with its toast and keeps the page.
    @Test
    fun cancellationFailureShowsTheToast() {
        // No signIn here, so the cancellation has no account behind it and must fail.
        AccountZxDesFragment.start(app)
        val page = openPage(AccountZxDesFragment::class.java)
        tap(page.window.decorView, "同意并继续")
        tap(dialogView(page).findViewById(R.id.tvSure))
        waitUntil { ShadowToast.getTextOfLatestToast() == "注销失败，请稍后再试" }
        assertFalse(page.isFinishing)
    }
}
