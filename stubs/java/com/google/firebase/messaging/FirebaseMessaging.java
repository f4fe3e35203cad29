// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging): the push service's client only
// talks to Google's servers through Play services, which this host has not.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

/** Hands out this install's push token: made once, then kept in the app's own preferences. */
public class FirebaseMessaging {
  private static final String PREFERENCES = "firebase_messaging";
  private static final String TOKEN = "token";
  private static FirebaseMessaging instance;
  private final Context context;

  private FirebaseMessaging(Context context) {
    this.context = context;
  }

  public static synchronized FirebaseMessaging getInstance() {
    Context application = ActivityThread.currentApplication();
    if (instance == null || instance.context != application) instance = new FirebaseMessaging(application);
    return instance;
  }

  public Task<String> getToken() {
    SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    String token;
    synchronized (FirebaseMessaging.class) {
      token = preferences.getString(TOKEN, null);
      if (token == null) {
        token = UUID.randomUUID().toString().replace("-", "");
        preferences.edit().putString(TOKEN, token).commit();
      }
    }
    TaskCompletionSource<String> source = new TaskCompletionSource<>();
    source.setResult(token);
    return source.getTask();
  }
}
