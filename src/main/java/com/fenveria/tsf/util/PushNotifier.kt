/*
 * Shows a system notification for a Push and records it in the shared GlobalDataUtil instance. The
 * two entry points differ only in the activity opened on tap and in the context type. Each one
 * returns early when MapConfig.pushEnabled is false, builds a one-shot PendingIntent carrying the
 * push, and picks a channel and body text from pushType. It then creates the channel on Android
 * 8.0 and later if it is missing, posts the notification under push.id, and finally calls addPush.
 */
package com.fenveria.tsf.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.MainActivity
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.HomeActivity
import com.fenveria.tsf.model.Push

object PushNotifier {
    fun showMainPush(context: Context, push: Push) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Returning here also skips addPush, so pushes that arrive while disabled are neither
        // shown nor recorded.
        if (!MapConfig.pushEnabled)
            return

        val intent = Intent(context, MainActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("key push data", push)
        intent.putExtras(bundle)
        // PendingIntents are matched by request code and Intent.filterEquals, which ignores
        // extras. Using push.id for both the action and the request code keeps each push from
        // reusing another push's PendingIntent and its stale extras.
        intent.action = push.id.toString()
        // FLAG_IMMUTABLE exists only from API 23, and Android 12 and later require mutability to
        // be declared, hence the version split. FLAG_ONE_SHOT lets the intent be sent once.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                context,
                push.id,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                push.id,
                intent,
                PendingIntent.FLAG_ONE_SHOT
            )
        }

        // The same string serves as both channel id and visible channel name. pushType 0, 1 and 2
        // get their own channels, while any other value, such as 5, falls to push_channel_msg with
        // empty body text below.
        val channel = when (push.pushType) {
            0 -> context.getString(R.string.push_channel_manual)
            1 -> context.getString(R.string.push_channel_beacon)
            2 -> context.getString(R.string.push_channel_geofence)
            else -> context.getString(R.string.push_channel_msg)
        }

        var contentText = when (push.pushType) {
            0 -> {
                push.subTitle
            }
            1 -> {
                push.beaconPush.getDesc()
            }
            2 -> {
                push.geofencePush.getDesc()
            }
            else -> {
                ""
            }
        }

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // On Android 8.0 and later the channel controls the sound, so setSound only affects older
        // versions.
        val notificationBuilder = NotificationCompat.Builder(context, channel)
            .setSmallIcon(R.drawable.small_logo)
            .setColor(MuseumUiUtil.getColorRes(R.color.push_small_logo_tint))
            .setContentTitle(push.title)
            .setContentText(contentText)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        // Because android 8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel is created only when none with this id exists. Android keeps an existing
            // channel's importance, so IMPORTANCE_DEFAULT here applies only at creation.
            if (notificationManager.getNotificationChannel(channel) == null) {
                val notificationChannel =
                    NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(
                    notificationChannel
                )
            }
        }

        // push.id is also the notification id, so a later push with the same id replaces this
        // notification instead of adding a new one.
        notificationManager.notify(push.id, notificationBuilder.build())

        // The shared GlobalDataUtil is created here if nothing has created it yet, so addPush
        // always has an instance to run on.
        if (GlobalDataUtil.instance == null)
            GlobalDataUtil.instance = GlobalDataUtil()
        GlobalDataUtil.instance!!.addPush(push)
    }

    /**
     * Same flow as showMainPush, except that tapping the notification opens HomeActivity.
     */
    fun showHomePush(context: IMuseumApplication, push: Push) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (!MapConfig.pushEnabled)
            return

        val intent = Intent(context, HomeActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("key push data", push)
        intent.putExtras(bundle)
        intent.action = push.id.toString()
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                context,
                push.id,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                push.id,
                intent,
                PendingIntent.FLAG_ONE_SHOT
            )
        }

        val channel = when (push.pushType) {
            0 -> context.getString(R.string.push_channel_manual)
            1 -> context.getString(R.string.push_channel_beacon)
            2 -> context.getString(R.string.push_channel_geofence)
            else -> context.getString(R.string.push_channel_msg)
        }

        val contentText = when (push.pushType) {
            0 -> {
                push.subTitle
            }
            1 -> {
                push.beaconPush.getDesc()
            }
            2 -> {
                push.geofencePush.getDesc()
            }
            else -> {
                ""
            }
        }

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context, channel)
            .setSmallIcon(R.drawable.small_logo)
            .setColor(MuseumUiUtil.getColorRes(R.color.push_small_logo_tint))
            .setContentTitle(push.title)
            .setContentText(contentText)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        // Because android 8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel(channel) == null) {
                val notificationChannel =
                    NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(
                    notificationChannel
                )
            }
        }

        notificationManager.notify(push.id, notificationBuilder.build())

        if (GlobalDataUtil.instance == null)
            GlobalDataUtil.instance = GlobalDataUtil()
        GlobalDataUtil.instance!!.addPush(push)

    }
}
