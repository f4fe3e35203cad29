// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging): the push service's client only
// talks to Google's servers through Play services, which this host has not.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A push: its data is the String pairs of the bundle it arrived in. */
public class RemoteMessage {
  private final Map<String, String> data;

  public RemoteMessage(Bundle bundle) {
    Map<String, String> data = new HashMap<>();
    for (String key : bundle.keySet()) {
      Object value = bundle.get(key);
      if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")) data.put(key, (String) value);
    }
    this.data = Collections.unmodifiableMap(data);
  }

  public Map<String, String> getData() {
    return data;
  }
}
