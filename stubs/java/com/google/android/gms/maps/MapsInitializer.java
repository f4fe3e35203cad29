// Stand-in for the Google Maps SDK (com.google.android.gms.maps), which only forwards to the Play services
// app on a phone, which this host has not. A renderer stand-in: it draws no map, but holds what the
// code puts on it (camera, markers, polylines, listeners) so a test can read it.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {
  private MapsInitializer() {
  }

  /** Nothing to load here: the stand-in's factories work at once. */
  public static synchronized int initialize(Context context) {
    return ConnectionResult.SUCCESS;
  }
}
