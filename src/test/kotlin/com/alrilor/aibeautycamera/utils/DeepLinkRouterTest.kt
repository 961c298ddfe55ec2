/*
 * Feeds links to DeepLinkRouter.openUrl and inspects the single intent each one starts, using
 * nextStarted and the screen extension that names the page opened. Links under the app's scheme
 * and host name a page by path, and their query parameters become extras. Web links open the web
 * page. The results list routes to WeChat login until a phone login completes. Bad links must
 * start nothing, so follow returns null for them.
 */
package com.alrilor.aibeautycamera.utils

import android.content.Intent
import com.alrilor.aibeautycamera.activity.MainActivity
import com.alrilor.aibeautycamera.fragment.AiDanceListFragment
import com.alrilor.aibeautycamera.fragment.AiDancePreFragment
import com.alrilor.aibeautycamera.fragment.AiPhotoStyleSelectFragment
import com.alrilor.aibeautycamera.fragment.CreateResultListFragment
import com.alrilor.aibeautycamera.fragment.SampleVideoCreateFragment
import com.alrilor.aibeautycamera.fragment.VipFragment
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import testsupport.AppTest
import testsupport.nextStarted
import testsupport.screen

class DeepLinkRouterTest : AppTest() {
    /**
     * Read through a getter each time rather than captured when the test instance is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val base = "aibeautycamera://com.alrilor.aibeautycamera/"

    private fun follow(link: String): Intent? {
        DeepLinkRouter.openUrl(app, link)
        return nextStarted()
    }

    // job 5: every page the router knows opens with its parameters; http(s) opens the web page
    @Test
    fun everyKnownPageOpensWithItsParameters() {
        follow(base + "VipFragment?startIndex=1")!!.let {
            assertEquals(VipFragment::class.java.name, it.screen)
            // startIndex=1 becomes the INTENT_INDEX_KEY extra, and the -1 default would show it
            // was missing.
            assertEquals(1, it.getIntExtra(VipFragment.INTENT_INDEX_KEY, -1))
            // A page opened by link gets the fixed source "推送", which does not come from the link.
            assertEquals("推送", it.getStringExtra(VipFragment.INTENT_COME_RESOURCE_KEY))
        }
        assertEquals(AiDanceListFragment::class.java.name, follow(base + "AiDanceListFragment")!!.screen)
        assertEquals(SampleVideoCreateFragment::class.java.name, follow(base + "SampleVideoCreateFragment")!!.screen)
        // TempDetail picks its page by tempType: img_to_video opens the dance preview and
        // one_img_to_one_img opens the style selector.
        follow(base + "TempDetail?tempType=img_to_video&tempId=d2")!!.let {
            assertEquals(AiDancePreFragment::class.java.name, it.screen)
            assertEquals("d2", it.getStringExtra(AiDancePreFragment.ARG_TEMP_ID))
        }
        follow(base + "TempDetail?tempType=one_img_to_one_img&tempId=p1")!!.let {
            assertEquals(AiPhotoStyleSelectFragment::class.java.name, it.screen)
            assertEquals("one_img_to_one_img", it.getStringExtra(AiPhotoStyleSelectFragment.ARG_TEMP_TYPE))
            assertEquals("p1", it.getStringExtra(AiPhotoStyleSelectFragment.ARG_TEMP_ID))
        }
        // MainActivity gets tab and position through getTabSelectEvent rather than extras. The
        // value is set back to 0 to 0 so it does not carry into later checks.
        assertEquals(MainActivity::class.java.name, follow(base + "MainActivity?tab=1&position=2")!!.screen)
        waitUntil { MainActivity.getTabSelectEvent().value == (1 to 2) }
        MainActivity.getTabSelectEvent().value = 0 to 0
        follow("https://example.com/page?a=1")!!.let {
            assertEquals(WebPageFragment::class.java.name, it.screen)
            assertEquals("https://example.com/page?a=1", it.getStringExtra(WebPageFragment.KEY_URL))
        }

        assertEquals(WeChatLoginActivity::class.java.name, follow(base + "CreateResultListFragment")!!.screen)
        // The number is 137 plus eight digits from the clock. For example, a remainder of 12345
        // pads to 00012345, giving a new account each run.
        val phone = "137" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        // A null token becomes empty. StubServer supplies the code it sent, so the login finishes
        // without a real message.
        val token = runBlocking { AhzyLib.sendVerifyCode(phone) }.orEmpty()
        AhzyLib.phoneLoginByVerifyCode(phone, token, StubServer.lastSmsCode(phone)) { _, _, _ -> }
        waitUntil { AhzyLib.isLogin(app) }
        assertEquals(CreateResultListFragment::class.java.name, follow(base + "CreateResultListFragment")!!.screen)
    }

    // rule: links that do not parse, or name another scheme, host, page or type, open nothing
    @Test
    fun badLinksOpenNothing() {
        // Cases cover a non-numeric or missing parameter value, an unknown tempType or page, no
        // path, the wrong host or scheme, and plain text. Each link is also the assertion message.
        listOf(
            base + "VipFragment?startIndex=x", base + "VipFragment?startIndex", base + "MainActivity?tab=1&position",
            base + "TempDetail?tempType=banner&tempId=b1", base + "NoSuchPage", "aibeautycamera://com.alrilor.aibeautycamera",
            "aibeautycamera://other.host/AiDanceListFragment", "other://com.alrilor.aibeautycamera/AiDanceListFragment",
            "not a link", ""
        ).forEach { assertNull(it, follow(it)) }
    }
}
