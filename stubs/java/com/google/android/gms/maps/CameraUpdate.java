// Stand-in for the Google Maps SDK (com.google.android.gms.maps), which only forwards to the Play services
// app on a phone, which this host has not. A renderer stand-in: it draws no map, but holds what the
// code puts on it (camera, markers, polylines, listeners) so a test can read it.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera change, worked out against the map it is applied to (CameraUpdateFactory makes them). */
public final class CameraUpdate {
  interface Target {
    CameraPosition on(GoogleMap map);
  }

  final Target target;

  CameraUpdate(Target target) {
    this.target = target;
  }
}
