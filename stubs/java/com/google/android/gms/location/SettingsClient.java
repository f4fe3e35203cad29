// Stand-in for Google Play services' location client (com.google.android.gms.location): the real one only
// forwards to the Play services app on a phone, which this host has not; this one hands on to
// Android's LocationManager, so a location set on the device (Robolectric's shadow) reaches the app.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Checks the device's location providers against what the requests need. */
public class SettingsClient {
  private final Context context;

  SettingsClient(Context context) {
    this.context = context;
  }

  /**
   * Succeeds when the GPS provider is on (any provider, when no request asks for high accuracy);
   * otherwise fails with RESOLUTION_REQUIRED, whose resolution opens the location settings.
   */
  public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    boolean highAccuracy = false;
    for (LocationRequest locationRequest : request.getRequests()) {
      highAccuracy |= locationRequest.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY;
    }
    boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    boolean met = gps || (!highAccuracy && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    TaskCompletionSource<LocationSettingsResponse> source = new TaskCompletionSource<>();
    if (met) {
      source.setResult(new LocationSettingsResponse());
    } else {
      PendingIntent settings = PendingIntent.getActivity(context, 0,
          new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
      source.setException(new ResolvableApiException(LocationSettingsStatusCodes.RESOLUTION_REQUIRED,
          "Location settings are not satisfied", settings));
    }
    return source.getTask();
  }
}
