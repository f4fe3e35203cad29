/*
 * Pulls a four-digit code out of incoming SMS messages and hands it to the callback given at
 * construction.
 */
package com.lorrodex.common.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony

import java.util.regex.Pattern

import timber.log.Timber

class SmsBroadcastReceiver(private val callback: (String) -> Unit) : BroadcastReceiver() {
    private val pattern = Pattern.compile("[0-9]{4}")

    override fun onReceive(context: Context, intent: Intent) {
        Telephony.Sms.Intents.getMessagesFromIntent(intent).forEach { smsMessage ->
            Timber.d("Received sms: message sender: ${smsMessage.displayOriginatingAddress}")
            // Only messages whose displayed sender is exactly "Hub" are examined.
            if (smsMessage.displayOriginatingAddress == "Hub") {
                val matcher = pattern.matcher(smsMessage.displayMessageBody)
                // find takes the first run of four digits anywhere in the body, so "code 123456"
                // yields "1234". Each matching message calls the callback once.
                if (matcher.find()) {
                    val found = matcher.group()
                    Timber.d("Found code")
                    callback(found)
                }
            }
        }

    }


}
