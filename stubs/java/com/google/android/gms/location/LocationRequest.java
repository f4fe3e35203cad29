// Stand-in for Google Play services' location client (com.google.android.gms.location): the real one only
// forwards to the Play services app on a phone, which this host has not; this one hands on to
// Android's LocationManager, so a location set on the device (Robolectric's shadow) reaches the app.
package com.google.android.gms.location;

/** How often and how precisely locations are wanted. */
public class LocationRequest {
  public static final int PRIORITY_HIGH_ACCURACY = 100;
  /** The default: balanced power and accuracy. */
  private static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

  private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
  private long interval = 60 * 60 * 1000L;
  private long fastestInterval = 10 * 60 * 1000L;

  public LocationRequest() {
  }

  public static LocationRequest create() {
    return new LocationRequest();
  }

  public int getPriority() {
    return priority;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public long getInterval() {
    return interval;
  }

  public void setInterval(long millis) {
    this.interval = millis;
  }

  public long getFastestInterval() {
    return fastestInterval;
  }

  public void setFastestInterval(long millis) {
    this.fastestInterval = millis;
  }
}
