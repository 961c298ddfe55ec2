/*
 * Runs app start under Robolectric with native graphics, taking its expected values from the same
 * backend endpoints the app calls so that the assertions follow whatever the server returns.
 * waitUntil polls the asynchronous steps, screenshot saves each screen, and the second test swaps
 * the API for one that cannot connect to check the stored fallback.
 */
package com.alrilor.aibeautycamera

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.alrilor.aibeautycamera.activity.MainActivity
import com.alrilor.aibeautycamera.activity.SplashActivity
import com.alrilor.aibeautycamera.view.HomeTabView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTest
import testsupport.splashToMain
import testsupport.Backend
import api.AiApi
import api.ApiClient
import com.alrilor.aibeautycamera.utils.PreferenceStore
import org.koin.dsl.module
import app.di.loadModule
import java.net.ServerSocket

/**
 * The start, as the launcher runs it: splash loads the tab config from the server and opens main with those tabs.
 * Also the README's start command: it saves a PNG of each screen under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {

    @Test
    fun splashLoadsTheServersTabsAndOpensMain() {
        // The expected tab names, in server order, come from the channel list endpoint.
        val serverTabs = JsonParser.parseString(Backend.get("ai-camera/channels/list")).asJsonObject
            .getAsJsonArray("data").map { it.asJsonObject["name"].asString }

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        // setup drives the activity through create, start and resume, as a launch from the
        // launcher would.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        screenshot(splash, "1-splash.png")

        var next: Intent? = null
        // Splash starts main asynchronously, so the test polls until an activity start is
        // recorded.
        waitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)

        // Main is built from the captured intent, so any extras set by splash reach it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabBar = main.findViewById<HomeTabView>(R.id.tabView)
        waitUntil { texts(tabBar).containsAll(serverTabs) }
        // Both the order and the count must match, not just the presence of each name.
        assertEquals(serverTabs, texts(tabBar))
        screenshot(main, "2-main.png")
    }

    // job 1: when the tab request fails, main still shows the tabs stored by the last start
    @Test
    fun failedTabRequestKeepsTheStoredTabs() {
        val app = RuntimeEnvironment.getApplication()
        val serverTabs = JsonParser.parseString(Backend.get("ai-camera/channels/list")).asJsonObject
            .getAsJsonArray("data").map { it.asJsonObject["name"].asString }
        val firstModule = JsonParser.parseString(Backend.get("ai/home/list/v2/1")).asJsonObject
            .getAsJsonArray("data").map { it.asJsonObject }.first { it["showType"].asInt == 1 }["moduleName"].asString
        splashToMain()
        // The first start must have saved the server's tabs before the request is made to fail.
        waitUntil { PreferenceStore.getHomeTabConfig(app).orEmpty().map { it.name } == serverTabs }

        // Binding port 0 and then closing the socket gives a port with no listener, so every
        // request to it fails to connect.
        val closedPort = ServerSocket(0).use { it.localPort }
        // Replaces the AiApi definition with a copy of the app's Retrofit pointed at that closed
        // port.
        loadModule(module(override = true) {
            single<AiApi> { ApiClient.retrofit.newBuilder().baseUrl("http://127.0.0.1:$closedPort/").build().create(AiApi::class.java) }
        })
        val tabBar = splashToMain().findViewById<HomeTabView>(R.id.tabView)
        waitUntil { texts(tabBar) == serverTabs }
        // The failed request must leave the stored tab config unchanged.
        assertEquals(serverTabs, PreferenceStore.getHomeTabConfig(app).orEmpty().map { it.name })
    }
}
