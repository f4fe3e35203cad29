// Stand-in for Google Play services' location client (com.google.android.gms.location): the real one only
// forwards to the Play services app on a phone, which this host has not; this one hands on to
// Android's LocationManager, so a location set on the device (Robolectric's shadow) reaches the app.
package com.google.android.gms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

/** One delivery of fixes, oldest first. */
public final class LocationResult {
  private final List<Location> locations;

  private LocationResult(List<Location> locations) {
    this.locations = locations;
  }

  public static LocationResult create(List<Location> locations) {
    return new LocationResult(new ArrayList<>(locations));
  }

  public List<Location> getLocations() {
    return locations;
  }

  public Location getLastLocation() {
    return locations.isEmpty() ? null : locations.get(locations.size() - 1);
  }
}
