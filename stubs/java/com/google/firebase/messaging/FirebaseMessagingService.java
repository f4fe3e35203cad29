// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging): the push service's client only
// talks to Google's servers through Play services, which this host has not.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Receives pushes as the service is started: an Intent with action ACTION_MESSAGING_EVENT whose
 * String extras are the push data goes to onMessageReceived; one with ACTION_NEW_TOKEN and the
 * extra "token" goes to onNewToken. Both run on the main thread, one intent at a time.
 */
public class FirebaseMessagingService extends Service {
  public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
  public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

  public void onMessageReceived(RemoteMessage message) {
  }

  public void onNewToken(String token) {
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null) {
      if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
        String token = intent.getStringExtra("token");
        if (token != null) onNewToken(token);
      } else if (ACTION_MESSAGING_EVENT.equals(intent.getAction()) && intent.getExtras() != null) {
        onMessageReceived(new RemoteMessage(intent.getExtras()));
      }
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
