// Stand-in for Google Play services' common client (com.google.android.gms.common): the client libraries
// only forward to the Play services app on a phone, which this host has not.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

/** A failure the user can fix on a screen that the resolution opens. */
public class ResolvableApiException extends ApiException {
  private final PendingIntent resolution;

  public ResolvableApiException(int statusCode, String message, PendingIntent resolution) {
    super(statusCode, message);
    this.resolution = resolution;
  }

  /** Opens the resolution; the outcome reaches the activity's onActivityResult with requestCode. */
  public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
  }
}
