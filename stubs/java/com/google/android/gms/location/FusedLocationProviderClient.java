// Stand-in for Google Play services' location client (com.google.android.gms.location): the real one only
// forwards to the Play services app on a phone, which this host has not; this one hands on to
// Android's LocationManager, so a location set on the device (Robolectric's shadow) reaches the app.
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Locations from the device's GPS and network providers. Without a location permission every
 * call fails with a SecurityException.
 */
public class FusedLocationProviderClient {
  private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
  private final Context context;
  private final LocationManager locationManager;
  private final Map<LocationCallback, android.location.LocationListener> listeners = new HashMap<>();

  FusedLocationProviderClient(Context context) {
    this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
  }

  private boolean permitted() {
    return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
  }

  private static <T> Task<T> denied() {
    TaskCompletionSource<T> source = new TaskCompletionSource<>();
    source.setException(new SecurityException("Client must have ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION permission"));
    return source.getTask();
  }

  /** The newest fix an enabled provider knows, or null when there is none. */
  public Task<Location> getLastLocation() {
    if (!permitted()) return denied();
    Location best = null;
    for (String provider : locationManager.getProviders(true)) {
      Location location = locationManager.getLastKnownLocation(provider);
      if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
    }
    TaskCompletionSource<Location> source = new TaskCompletionSource<>();
    source.setResult(best);
    return source.getTask();
  }

  /**
   * Each new fix from the GPS or network provider reaches the callback, on the given looper (the
   * calling thread's, or the main one, when null), until removeLocationUpdates. Asking again with
   * the same callback replaces the earlier request.
   */
  public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
    if (!permitted()) return denied();
    removeLocationUpdates(callback);
    android.location.LocationListener listener =
        location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
    Looper target = looper != null ? looper : Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
    for (String provider : PROVIDERS) {
      if (locationManager.getAllProviders().contains(provider)) {
        locationManager.requestLocationUpdates(provider, 0L, 0f, listener, target);
      }
    }
    listeners.put(callback, listener);
    return done();
  }

  public Task<Void> removeLocationUpdates(LocationCallback callback) {
    android.location.LocationListener listener = listeners.remove(callback);
    if (listener != null) locationManager.removeUpdates(listener);
    return done();
  }

  private static Task<Void> done() {
    TaskCompletionSource<Void> source = new TaskCompletionSource<>();
    source.setResult(null);
    return source.getTask();
  }
}
