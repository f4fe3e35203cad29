// Stand-in for Google Play services' common client (com.google.android.gms.common): the client libraries
// only forward to the Play services app on a phone, which this host has not.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/** Answers as a phone with a working Play services app would: available. */
public class GoogleApiAvailability {
  private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

  public static GoogleApiAvailability getInstance() {
    return INSTANCE;
  }

  public int isGooglePlayServicesAvailable(Context context) {
    return ConnectionResult.SUCCESS;
  }

  /** No error here can be fixed by the user: there is no Play services app to update or enable. */
  public boolean isUserResolvableError(int errorCode) {
    return false;
  }

  /** A plain dialog naming the error; null for SUCCESS. */
  public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
    if (errorCode == ConnectionResult.SUCCESS) return null;
    return new AlertDialog.Builder(activity)
        .setMessage("Google Play services error " + errorCode)
        .setPositiveButton(android.R.string.ok, null)
        .create();
  }
}
