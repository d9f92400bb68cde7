/*
 * Routes incoming Firebase messages by their sender topic. Messages on the important topic update
 * the stored API versions. Group-topic messages are rebroadcast locally with their group id. Each
 * of these branches returns early, so only the remaining messages are saved and shown as a main
 * push.
 */
package com.fenveria.tsf.service

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.fenveria.tsf.R
import com.fenveria.tsf.db.AppDatabase
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.util.ApiVersionStore
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.PushNotifier

class MyFCMService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.from
        remoteMessage.data.isEmpty()
        remoteMessage.data.toString()
        remoteMessage.notification?.toString()

        val from = remoteMessage.from

        from?.let { topic ->
            if (topic.contains(getString(R.string.AppImportantFcmTopics))) {
                if (ApiVersionStore.instance == null) {
                    ApiVersionStore.instance = ApiVersionStore()
                }
                ApiVersionStore.instance!!.updateApiVersions(remoteMessage.data["body"]!!)
                return
            }
            // Every group-topic message returns at the end of this block, so a firebase_type
            // outside the listed ones is dropped without a push.
            if (topic.contains(getString(R.string.AppExportantGroupFcmTopics, ""))) {
                val data = remoteMessage.data
                data["firebase_type"]?.let { ftype ->
                    when (ftype) {
                        "group_update",

                        "group_add_trip",
                        "group_editing",
                        "group_editing_release",
                        "group_disband" -> {
                            // The group id is the topic text after the formatted prefix. For a
                            // prefix P, the topic P12 splits into an empty string and 12, giving
                            // 12.
                            val groupId = topic.split(
                                getString(
                                    R.string.AppExportantGroupFcmTopics,
                                    ""
                                )
                            )[1].toInt()
                            // Receivers match on firebase_type as the intent action and read the
                            // id from the extra named key group id.
                            val intent = Intent().apply {
                                this.action = data["firebase_type"]
                                putExtra("key group id", groupId)
                            }
                            LocalBroadcastManager.getInstance(baseContext).sendBroadcast(intent)


                            when (ftype) {
                                "group_disband" -> {
                                    // For a disbanded group 12, the unsubscribe from topic
                                    // group_12 is handed to AppUtils.execute.
                                    val groupTopic = "group_$groupId"
                                    AppUtils.execute {
                                        FirebaseMessaging.getInstance().unsubscribeFromTopic(groupTopic)
                                    }
                                }
                            }
                        }
                    }
                }

                return
            }
        }

        // main push
        Push.notificationToPush(remoteMessage).let { push ->
            AppDatabase.instance?.getSecondDao()?.savePush(push)
            // The push is saved only when AppDatabase.instance exists, but it is shown either way.
            PushNotifier.showMainPush(this, push)
        }
    }
}
