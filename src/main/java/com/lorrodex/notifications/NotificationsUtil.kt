/*
 * Builds and posts Android notifications for server push messages. Constructing NotificationsUtil
 * registers a high-importance channel for each entry in NOTIFICATION_TYPES on Android O and later,
 * and each channel uses the shared vibration pattern. makeNotification reads the user's sound and
 * vibration preferences, picks a channel from the PushType, and builds either a plain text layout
 * or a taxi layout with SMS and dial buttons. show then posts the finished Notification. Each
 * PendingIntent gets a random request code, and the push's data map is passed as extras to
 * MainActivity.
 */
package com.lorrodex.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.lorrodex.R
import com.lorrodex.common.PushType
import com.lorrodex.presentation.main.MainActivity
import java.util.Random
import timber.log.Timber

class NotificationsUtil(private val context: Context) {

    companion object {

        /**
         * Follows the Android vibrate convention of alternating off and on durations in
         * milliseconds: wait 0, vibrate 300, wait 0, vibrate 300. The channels use it, and so does
         * each notification when vibration is enabled.
         */
        val VIBRATION_PATTERN = longArrayOf(0, 300, 0, 300)

        /**
         * Looks up a raw sound resource for each channel id. COMMON_CHANNEL_ID has no branch in
         * the when, and the when has no else, so its sound stays null.
         */
        fun createNotificationChannels(context: Context, notificationManager: NotificationManager, packageName: String) {
            for ((key, value) in NOTIFICATION_TYPES) {
                var `is`: Int? = null
                when (key) {
                    TAXI_SERVICE_FOUND_ID -> `is` = R.raw.taxi_service_found
                    TAXI_COST_CHANGED_ID -> `is` = R.raw.taxi_cost_changed
                    DRIVER_CANCELED_ID -> `is` = R.raw.driver_canceled_order
                    ADDED_NEW_PROMO_ID -> `is` = R.raw.added_new_promo
                    CAR_IS_WAITING_ID -> `is` = R.raw.car_is_waiting
                    TAXI_NOT_FOUND_ID -> `is` = R.raw.taxi_not_found
                    TAXI_ARRIVED_ID -> `is` = R.raw.taxi_arrived
                    USER_BLOCKED_ID -> `is` = R.raw.user_blocked
                    TAXI_RATE_ID -> `is` = R.raw.taxi_rate
                    USER_UNBLOCKING_ID -> `is` = R.raw.user_unblocking
                    USER_DEBT_ID -> `is` = R.raw.user_debt
                    USER_DEBT_UNBLOCKING_ID -> `is` = R.raw.user_debt_unblocking

                }
                // Registers one channel per map entry.
                createNotificationChannel(context, notificationManager, packageName, key, value, `is`)
            }
        }

        private const val COMMON_CHANNEL_ID = "com.wezom.hub.commonchannel"
        private const val ADDED_NEW_PROMO_ID = "com.wezom.hub.addednewpromo"
        private const val TAXI_RATE_ID = "com.wezom.hub.taxirate"
        private const val TAXI_COST_CHANGED_ID = "com.wezom.hub.taxicostchanged"
        private const val DRIVER_CANCELED_ID = "com.wezom.hub.drivercanceledorder"
        private const val TAXI_NOT_FOUND_ID = "com.wezom.hub.taxinotfound"
        private const val CAR_IS_WAITING_ID = "com.wezom.hub.cariswaiting"
        private const val TAXI_SERVICE_FOUND_ID = "com.wezom.hub.taxiservicefound"
        private const val TAXI_ARRIVED_ID = "com.wezom.hub.taxiarrived"
        private const val USER_BLOCKED_ID = "com.wezom.hub.userblocked"
        private const val USER_DEBT_ID = "com.wezom.hub.userdebt"
        private const val USER_UNBLOCKING_ID = "com.wezom.hub.userunblocking"
        private const val USER_DEBT_UNBLOCKING_ID = "com.wezom.hub.userdebtunblocking"
        /**
         * Maps each channel id to the string resource shown to the user as the channel name. These
         * 13 entries are the only channels ever created, so any id that makeNotification passes to
         * a builder must appear here.
         */
        private val NOTIFICATION_TYPES: Map<String, Int> = mapOf(
                COMMON_CHANNEL_ID to R.string.common_channel_name,
                ADDED_NEW_PROMO_ID to R.string.added_new_promo,
                CAR_IS_WAITING_ID to R.string.car_is_waiting,
                DRIVER_CANCELED_ID to R.string.driver_canceled_order,
                TAXI_ARRIVED_ID to R.string.taxi_arrived,
                TAXI_COST_CHANGED_ID to R.string.taxi_price_changed,
                TAXI_NOT_FOUND_ID to R.string.taxi_not_found,
                TAXI_RATE_ID to R.string.taxi_rate,
                TAXI_SERVICE_FOUND_ID to R.string.taxi_service_found,
                USER_BLOCKED_ID to R.string.user_blocked,
                USER_DEBT_ID to R.string.user_has_debt,
                USER_DEBT_UNBLOCKING_ID to R.string.user_debt_unblocking,
                USER_UNBLOCKING_ID to R.string.user_unblocked)

        /**
         * Does nothing below API 26, because channels only exist from Android O onward. On older
         * versions, sound and vibration come from the notification builder instead.
         */
        private fun createNotificationChannel(context: Context, notificationManager: NotificationManager, packageName: String, channelId: String, channelName: Int, sound: Int? = null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(channelId,
                        context.getString(channelName), NotificationManager.IMPORTANCE_HIGH)
                Timber.d("createNotificationChannel: " +
                        "id: $channelId, name: ${context.getString(channelName)}, sound: android.resource://$packageName/$sound")
                channel.enableVibration(true)
                // Clearing the channel sound means notifications on this channel play no sound on
                // Android O and later. There the channel's settings take precedence over the
                // builder's setSound, so that call only has an effect on pre-O devices.
                channel.setSound(null, null)
                channel.vibrationPattern = VIBRATION_PATTERN

                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    /**
     * Shared by the init block, which creates the channels, and by both show overloads.
     */
    private var manager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Holds the "sound_enabled" and "vibro_enabled" flags that makeNotification reads on every
     * call.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Runs on every construction, so any channel that this instance's builders reference is
     * registered before the first notification is built.
     */
    init {
        createNotificationChannels(context, manager, context.packageName)
    }

    /**
     * Both preferences default to true when they have never been set. The when is an exhaustive
     * expression over PushType. Only TAXI_WAS_FOUND, TAXI_ARRIVED and AUTO_IS_WAITING use the taxi
     * layout with call and SMS buttons; every other type uses the common text layout.
     */
    fun makeNotification(pushType: PushType, title: String, sound: String, description: String, data: Map<String, String>)
            : Notification {
        var mSound : Int? = null
        val soundEnabled = prefs.getBoolean("sound_enabled", true)
        val vibroEnabled = prefs.getBoolean("vibro_enabled", true)
        // The sound is chosen as follows. If sound is turned off, or the push's sound field equals
        // "default", mSound stays null and no custom sound is set. Otherwise it becomes the
        // PushType's raw resource; for example, soundEnabled=true with sound "beep" gives
        // pushType.sound.
        if (soundEnabled) mSound = if (sound == "default") null else pushType.sound
        val notification = when (pushType) {
            PushType.RATE_TRIP -> makeCommonNotification(TAXI_RATE_ID, title, description, mSound, vibroEnabled, data)
            PushType.NEW_DISCOUNT -> makeCommonNotification(ADDED_NEW_PROMO_ID, title, description, mSound, vibroEnabled, data)
            PushType.TAXI_WAS_FOUND -> makeTaxiNotification(TAXI_SERVICE_FOUND_ID, title, description, mSound, vibroEnabled, data)
            PushType.TAXI_ARRIVED -> makeTaxiNotification(TAXI_ARRIVED_ID, title, description, mSound, vibroEnabled, data)
            PushType.BLOCKED -> makeCommonNotification(USER_BLOCKED_ID, title, description, mSound, vibroEnabled, data)
            PushType.AUTO_IS_WAITING -> makeTaxiNotification(CAR_IS_WAITING_ID, title, description, mSound, vibroEnabled, data)
            PushType.DEBT_UNBLOCKED -> makeCommonNotification(USER_DEBT_UNBLOCKING_ID, title, description, mSound, vibroEnabled, data)
            PushType.DRIVER_CANCELED_ORDER -> makeCommonNotification(DRIVER_CANCELED_ID, title, description, mSound, vibroEnabled, data)
            PushType.FROM_ADMIN -> makeCommonNotification(COMMON_CHANNEL_ID, title, description, mSound, vibroEnabled, data)
            PushType.PRICE_HAS_CHANGED -> makeCommonNotification(TAXI_COST_CHANGED_ID, title, description, mSound, vibroEnabled, data)
            PushType.UNBLOCKED -> makeCommonNotification(USER_UNBLOCKING_ID, title, description, mSound, vibroEnabled, data)
            PushType.TAXI_WAS_NOT_FOUND -> makeCommonNotification(TAXI_NOT_FOUND_ID, title, description, mSound, vibroEnabled, data)
            PushType.USER_HAS_DEBT -> makeCommonNotification(USER_DEBT_ID, title, description, mSound, vibroEnabled, data)
        }
        return notification
    }

    /**
     * Reusing an id replaces the notification already posted under that id instead of adding a new
     * one.
     */
    fun show(id: Int, notification: Notification) {
        manager.notify(id, notification)
    }

    fun show(notification: Notification) {
        // Uses a random id in [0, Int.MAX_VALUE), so each call normally adds a separate
        // notification. A collision with an existing id would replace that notification.
        manager.notify(Random().nextInt(Int.MAX_VALUE), notification)
    }

    /**
     * Shows only title and description in a collapsed custom view, with no action buttons. Tapping
     * the notification opens MainActivity, and auto-cancel removes it.
     */
    private fun makeCommonNotification(channelId: String,
                                       title: String,
                                       description: String,
                                       sound: Int? = null,
                                       vibrate: Boolean,
                                       data: Map<String, String>): Notification {
        val builder = NotificationCompat.Builder(context, channelId)
                .setCustomContentView(getCommonView(title, description))
                .setContentIntent(getMainActivityPendingIntent(data))
                .setSmallIcon(R.drawable.ic_notification)
                .setVibrate(if (vibrate) VIBRATION_PATTERN else longArrayOf(0L))
                .setAutoCancel(true)
        sound?.let {
            builder.setSound(Uri.parse("android.resource://${context.packageName}/$sound"))
        }

        return builder.build()
    }

    private fun makeTaxiNotification(channelId: String,
                                     title: String,
                                     description: String,
                                     sound: Int?,
                                     vibrate: Boolean,
                                     data: Map<String, String>): Notification {
        // The optional "phone" entry in the data map supplies the address for the SMS and dial
        // buttons in both the collapsed and expanded views.
        val phone = data["phone"]
        val builder = NotificationCompat.Builder(context, channelId)
                .setCustomContentView(getTaxiSmallView(title, description, phone))
                .setCustomBigContentView(getTaxiBigView(title, description, phone))
                .setContentIntent(getMainActivityPendingIntent(data))
                .setVibrate(if (vibrate) VIBRATION_PATTERN else longArrayOf(0L))
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)

        sound?.let {
            builder.setSound(Uri.parse("android.resource://${context.packageName}/$sound"))
        }

        return builder.build()
    }

    /**
     * A random request code keeps this PendingIntent from matching earlier ones, so
     * FLAG_UPDATE_CURRENT does not overwrite the extras of another posted notification.
     * FLAG_IMMUTABLE is needed because API 31 and later require the mutability to be declared. A
     * null map adds no extras.
     */
    private fun getMainActivityPendingIntent(data: Map<String, String>?): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        // Copies every push data entry into the intent as a string extra under the same key.
        data?.forEach { (key, value) -> intent.putExtra(key, value) }
        return PendingIntent.getActivity(context, Random().nextInt(Int.MAX_VALUE), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun getTaxiSmallView(title: String, description: String, phone: String?): RemoteViews {
        // ACTION_SENDTO with an sms: URI opens a messaging app addressed to the phone number.
        val smsIntent = Intent(Intent.ACTION_SENDTO)
        val smsUri = Uri.parse("sms:$phone")
        smsIntent.data = smsUri

        // ACTION_DIAL only opens the dialer with the number filled in. It does not place the call,
        // so no call permission is required.
        val phoneIntent = Intent(Intent.ACTION_DIAL)
        val phoneUri = Uri.parse("tel:$phone")
        phoneIntent.data = phoneUri

        val smsPendingIntent = PendingIntent.getActivity(context, Random().nextInt(Int.MAX_VALUE), smsIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val phonePendingIntent = PendingIntent.getActivity(context, Random().nextInt(Int.MAX_VALUE), phoneIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // The car_notification_small layout must contain the title, description, sms and phone
        // view ids. RemoteViews applies these calls in the system process.
        return RemoteViews(context.packageName, R.layout.car_notification_small).apply {
            setTextViewText(R.id.title, title)
            setTextViewText(com.lorrodex.customer.R.id.description, description)
            setOnClickPendingIntent(R.id.sms, smsPendingIntent)
            setOnClickPendingIntent(R.id.phone, phonePendingIntent)
        }
    }

    /**
     * Builds the expanded taxi view. It uses the same text and buttons as getTaxiSmallView, but
     * with the car_notification_big layout and its own freshly created PendingIntents.
     */
    private fun getTaxiBigView(title: String, description: String, phone: String?): RemoteViews {
        val smsIntent = Intent(Intent.ACTION_SENDTO)
        val smsUri = Uri.parse("sms:$phone")
        smsIntent.data = smsUri

        val phoneIntent = Intent(Intent.ACTION_DIAL)
        val phoneUri = Uri.parse("tel:$phone")
        phoneIntent.data = phoneUri

        val smsPendingIntent = PendingIntent.getActivity(context, Random().nextInt(Int.MAX_VALUE), smsIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val phonePendingIntent = PendingIntent.getActivity(context, Random().nextInt(Int.MAX_VALUE), phoneIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        return RemoteViews(context.packageName, R.layout.car_notification_big).apply {
            setTextViewText(R.id.title, title)
            setTextViewText(com.lorrodex.customer.R.id.description, description)
            setOnClickPendingIntent(R.id.sms, smsPendingIntent)
            setOnClickPendingIntent(R.id.phone, phonePendingIntent)
        }
    }

    /**
     * Has no click targets of its own, so the builder's content intent handles taps.
     */
    private fun getCommonView(title: String, description: String): RemoteViews = RemoteViews(context.packageName, R.layout.common_notification).apply {
        setTextViewText(R.id.title, title)
        setTextViewText(com.lorrodex.customer.R.id.description, description)
    }

}
