/*
 * Starts each WeChat callback activity with a command-type extra and checks that it is finishing
 * by the end of setup.
 */
package com.alrilor.aibeautycamera.wxapi

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import testsupport.AppTest

class WXEntryActivityTest : AppTest() {

    // job 6: both WeChat callback pages hand their intent on and close
    @Test
    fun callbackPagesCloseAfterHandingOnTheirIntent() {
        listOf(WXEntryActivity::class.java, WXPayEntryActivity::class.java).forEach { page ->
            val callback = Intent(RuntimeEnvironment.getApplication(), page).putExtra("_wxapi_command_type", 1)
            val activity: Activity = Robolectric.buildActivity(page, callback).setup().get()
            // The simple name is the assertion message, so a failure shows which activity stayed
            // open.
            assertTrue(page.simpleName, activity.isFinishing)
        }
    }
}
