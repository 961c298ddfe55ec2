/*
 * Checks that the push test page shows the device token PushAgent reports, and that its copy
 * button shows a toast and puts the same text on the clipboard.
 */
package com.alrilor.aibeautycamera.fragment

import testsupport.AppTest
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import com.alrilor.aibeautycamera.R
import com.umeng.message.PushAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import testsupport.account.app
import testsupport.account.openPage
import testsupport.account.tap

class PushTestFragmentTest : AppTest() {

    // Job 32: the test page shows the push device token and copies it to the clipboard.
    @Test
    fun showsAndCopiesTheDeviceToken() {
        val token = PushAgent.getInstance(app).deviceToken
        // A non-empty token is required first, because with an empty token the text and clipboard
        // checks could match without anything being shown.
        assertTrue(token.isNotEmpty())
        PushTestFragment.launch(app)
        val page = openPage(PushTestFragment::class.java)
        assertEquals(token, page.findViewById<TextView>(R.id.tvDeviceToken).text.toString())
        tap(page.window.decorView, "复制")
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast())
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(token, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
