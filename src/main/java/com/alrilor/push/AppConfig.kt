/*
 * Holds process-wide mutable settings; NotificationHelper reads activityClass to choose the
 * activity opened when a notification is tapped.
 */
package com.alrilor.push

import androidx.appcompat.app.AppCompatActivity

object AppConfig {
    var mzAppSecret: String = ""

    var mzAppId: String = ""

    var oppoAppSecret: String = ""

    var oppoAppKey: String = ""

    var xiaomiAppKey: String = ""

    var xiaomiAppId: String = ""

    var activityClass: Class<AppCompatActivity>? = null
}
