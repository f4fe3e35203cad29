/*
 * Handles Firebase Cloud Messaging pushes and token refreshes. A push is acted on only if its data
 * has a numeric "typeId" that PushType.getPushType maps to a type. For such a push it publishes a
 * PushEvent on RxBus, plays the new-order beep and shows a system notification built from the
 * payload's title, body and sound. A refreshed token is republished as UpdateFirebaseTokenEvent.
 * onCreate has to run before any message arrives, because it sets the lateinit notifications
 * helper.
 */
package com.lorrodex.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lorrodex.bus.PushEvent
import com.lorrodex.bus.RxBus
import com.lorrodex.bus.UpdateFirebaseTokenEvent
import com.lorrodex.common.BeepUtil
import com.lorrodex.common.PushType
import com.lorrodex.notifications.NotificationsUtil

import timber.log.Timber

class HubFirebaseMessagingService : FirebaseMessagingService() {
    private lateinit var notifications: NotificationsUtil
    override fun onCreate() {
        notifications = NotificationsUtil(this)
        BeepUtil.init(this, isMainProcess = true)
    }
    override fun onMessageReceived(message: RemoteMessage) {
        Timber.d("Received push: ${message.data}")
        // A push with no typeId, or whose typeId maps to no PushType, is only logged.
        message.data["typeId"]?.toInt()?.let { typeId ->
            PushType.getPushType(typeId)?.let { pushType ->
                RxBus.publish(PushEvent(typeId))
                PushType.getPushType(typeId)?.let { BeepUtil.playNewOrder(it) }
                // A missing title or body becomes an empty string, and a missing sound falls back
                // to "default".
                val title = message.data["title"] ?: ""
                val body = message.data["body"] ?: ""
                val sound = message.data["sound"]
                notifications.show(notifications.makeNotification(pushType, title, sound
                    ?: "default", body, message.data))
            }
        }
    }
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("refresh firebase token: $token")
        RxBus.publish(UpdateFirebaseTokenEvent(token))
    }
}
