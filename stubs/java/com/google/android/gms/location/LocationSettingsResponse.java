// Stand-in for Google Play services' location client (com.google.android.gms.location): the real one only
// forwards to the Play services app on a phone, which this host has not; this one hands on to
// Android's LocationManager, so a location set on the device (Robolectric's shadow) reaches the app.
package com.google.android.gms.location;

/** The answer when the device's location settings meet a LocationSettingsRequest. */
public class LocationSettingsResponse {
  LocationSettingsResponse() {
  }
}
