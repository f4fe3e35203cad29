// Stand-in for Google Play services' location client (com.google.android.gms.location): the real one only
// forwards to the Play services app on a phone, which this host has not; this one hands on to
// Android's LocationManager, so a location set on the device (Robolectric's shadow) reaches the app.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The location requests whose needs SettingsClient checks against the device's settings. */
public final class LocationSettingsRequest {
  private final List<LocationRequest> requests;

  private LocationSettingsRequest(List<LocationRequest> requests) {
    this.requests = requests;
  }

  List<LocationRequest> getRequests() {
    return requests;
  }

  public static final class Builder {
    private final List<LocationRequest> requests = new ArrayList<>();

    public Builder addLocationRequest(LocationRequest request) {
      requests.add(request);
      return this;
    }

    /** Kept for the caller's sake: the stand-in's resolution always opens the settings screen. */
    public Builder setAlwaysShow(boolean show) {
      return this;
    }

    public LocationSettingsRequest build() {
      return new LocationSettingsRequest(Collections.unmodifiableList(new ArrayList<>(requests)));
    }
  }
}
