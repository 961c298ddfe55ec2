/*
 * Handles a tap on a push notification. onCreate and onNewIntent each hand the current intent to
 * the Umeng click helper, which pulls the message out and calls onMessage. onMessage then passes
 * the message's after_open, activity and url values to SplashActivity and closes this activity.
 */
package com.alrilor.push.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import log.LogManager
import com.umeng.message.UmengNotifyClick
import com.umeng.message.entity.UMessage
import org.json.JSONObject

class ExternalActionActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_ACTIVITY = "extra_activity"
        const val EXTRA_AFTER_OPEN = "extra_after_open"
        const val EXTRA_URL = "extra_url"
        const val LOG_TAG = "PushManager"
    }

    /**
     * Builds a new UMessage from the raw JSON text instead of passing msg on.
     */
    private val notifyClick = object : UmengNotifyClick() {

        override fun onMessage(msg: UMessage) {
            val body = msg.raw.toString()
            LogManager.debug("$LOG_TAG==ExternalActionActivity  body=$body")
            this@ExternalActionActivity.runOnUiThread {
                startSplashActivity(UMessage(JSONObject(body)))
            }
        }
    }


    private fun startSplashActivity(body: UMessage) {
        val intent = Intent(
            this@ExternalActionActivity,
            Class.forName("com.alrilor.aibeautycamera.activity.SplashActivity")
        )
        intent.apply {
            putExtra(EXTRA_AFTER_OPEN, body.after_open)
            putExtra(EXTRA_ACTIVITY, body.activity)
            putExtra(EXTRA_URL, body.url)
        }
        startActivity(intent)
        // Finishing here keeps this activity out of the back stack, so pressing Back in
        // SplashActivity does not return to it.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notifyClick.onCreate(this, intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        notifyClick.onNewIntent(intent)
    }
}
