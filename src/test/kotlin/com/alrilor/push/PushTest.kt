/*
 * Covers push delivery and notification clicks with Robolectric. deliver wraps a body in a message
 * with an id and hands it to UmengMessageService. It then builds the service that was launched,
 * PushMessageService, and starts it so it posts the notification. clickThrough follows a click
 * from ExternalActionActivity to SplashActivity to MainActivity, building each activity from the
 * intent the previous one started. It returns whatever MainActivity starts next.
 */
package com.alrilor.push

import android.app.NotificationManager
import android.content.Intent
import com.alrilor.aibeautycamera.activity.MainActivity
import com.alrilor.aibeautycamera.activity.SplashActivity
import com.alrilor.aibeautycamera.fragment.AiDanceListFragment
import com.alrilor.push.activity.ExternalActionActivity
import com.alrilor.push.service.PushMessageService
import com.umeng.message.UmengMessageService
import com.welsalia.common.module.web.WebPageFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest
import testsupport.Backend
import testsupport.nextStarted
import testsupport.screen

class PushTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun deliver(body: JSONObject) {
        UmengMessageService.deliver(app, JSONObject().put("msg_id", "m1").put("body", body).toString())
        // The delivery only queues a service start. The service runs once it is built from that
        // intent and given a start command.
        val started = shadowOf(app).nextStartedService
        Robolectric.buildService(PushMessageService::class.java, started).create().startCommand(0, 1)
    }

    // job 3: a pass-through message shows a notification only while notifications are on; its tap opens the app
    @Test
    fun messageShowsANotificationWhoseTapOpensTheApp() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        deliver(JSONObject().put("title", "新模板上线").put("text", "快来试试").put("ticker", "新模板"))

        val shown = notifications.allNotifications.single()
        assertEquals("新模板上线", shadowOf(shown).contentTitle.toString())
        assertEquals("快来试试", shadowOf(shown).contentText.toString())
        // The content intent's saved intent shows what tapping the notification would start.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)

        // With notifications off, the second message must not add to the one already shown.
        notifications.setNotificationsEnabled(false)
        deliver(JSONObject().put("title", "第二条"))
        assertEquals(1, notifications.allNotifications.size)
    }

    // job 4: a notification click goes through splash to main, which opens the web page, routes the deep link, or nothing
    @Test
    fun clickOpensWebPageDeepLinkOrNothing() {
        val url = Backend.server.baseUrl + "media/page/guide.html"
        clickThrough(JSONObject().put("after_open", "go_url").put("url", url))!!.let {
            assertEquals(WebPageFragment::class.java.name, it.screen)
            assertEquals(url, it.getStringExtra(WebPageFragment.KEY_URL))
        }
        val link = "aibeautycamera://com.alrilor.aibeautycamera/AiDanceListFragment"
        assertEquals(AiDanceListFragment::class.java.name,
            clickThrough(JSONObject().put("after_open", "go_activity").put("activity", link))!!.screen)
        // go_app only opens the app, so main starts nothing even though url and activity are set.
        assertNull(clickThrough(JSONObject().put("after_open", "go_app").put("url", url).put("activity", link)))
    }

    private fun clickThrough(body: JSONObject): Intent? {
        val click = Intent(app, ExternalActionActivity::class.java)
            .putExtra("body", JSONObject().put("msg_id", "m2").put("body", body).toString())
        val relay = Robolectric.buildActivity(ExternalActionActivity::class.java, click).setup().get()
        // The relay finishes after forwarding the click to splash.
        assertTrue(relay.isFinishing)
        val toSplash = nextStarted()!!
        assertEquals(SplashActivity::class.java.name, toSplash.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, toSplash).setup().get()
        var toMain: Intent? = null
        // Splash starts main asynchronously, so its started activity is polled.
        waitUntil { toMain = shadowOf(splash).nextStartedActivity; toMain != null }
        assertEquals(MainActivity::class.java.name, toMain!!.component!!.className)
        // The click body travels through the relayed intents and is acted on while main is set up.
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup()
        // Closed once read, so its auto-looping banners stop scrolling while the next click runs
        return nextStarted().also { main.pause().stop().destroy() }
    }
}
