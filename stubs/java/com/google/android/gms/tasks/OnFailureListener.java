// Stand-in for Google Play services' Tasks API (com.google.android.gms.tasks): the client libraries only
// forward to the Play services app on a phone, which this host has not; the stand-ins here use it.
package com.google.android.gms.tasks;

public interface OnFailureListener {
  void onFailure(Exception e);
}
