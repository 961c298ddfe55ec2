/*
 * Builds and posts a system notification for a UMessage and reports the display to UTrack. On
 * Android O and later it first creates a high-importance channel whose id is the package name.
 * Tapping the notification opens AppConfig.activityClass with the raw message as an extra, and
 * dismissing it fires the Umeng handler's dismiss intent. isNotificationEnabled reports whether
 * the user allows notifications and returns false if the check throws.
 */
package com.alrilor.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.SystemClock

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.umeng.message.UTrack
import com.umeng.message.UmengMessageHandler
import com.umeng.message.entity.UMessage

object NotificationHelper {
    fun showNotification(context: Context, msg: UMessage) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationBuilder = NotificationCompat.Builder(context, context.packageName)
        // The id is the milliseconds since boot truncated to Int. It is also the PendingIntent
        // request code, so each notification keeps its own content intent.
        val notificationId = SystemClock.elapsedRealtime().toInt()
        // A channel that already exists with this id is not duplicated, so this step can run for
        // every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notifyChannel = NotificationChannel(
                context.packageName,
                context.packageManager.getApplicationLabel(context.applicationInfo),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(notifyChannel)
        }
        notificationBuilder.setAutoCancel(true)
            .setContentTitle(msg.title)
            .setContentText(msg.text)
            .setTicker(msg.ticker)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(context.applicationInfo.icon)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    context.applicationInfo.icon
                )
            )
            .setContentIntent(createContentIntent(context, msg, notificationId))
            .setDeleteIntent(UmengMessageHandler().getDismissPendingIntent(context, msg))
        val notification = notificationBuilder.build()
        notificationManager.notify(notificationId, notification)

        // 统计
        val trackEvent = UTrack.getInstance()
        // Reporting runs after notify so that the built notification is passed along with the
        // message.
        trackEvent.trackMsgShow(msg, notification)
    }

    fun createContentIntent(
        context: Context,
        msg: UMessage,
        notificationId: Int
    ): PendingIntent {
        val activityClass = AppConfig.activityClass
        val intent = Intent(context, activityClass)
        intent.putExtra("extra_body", msg.raw.toString())
        // Android 12 and later require an explicit mutability flag, so FLAG_IMMUTABLE is used
        // there; older versions use FLAG_UPDATE_CURRENT.
        return PendingIntent.getActivity(
            context,
            notificationId,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_IMMUTABLE
            else
                PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun isNotificationEnabled(context: Context): Boolean {
        return try {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
