// Stand-in for the Google Maps SDK (com.google.android.gms.maps), which only forwards to the Play services
// app on a phone, which this host has not. A renderer stand-in: it draws no map, but holds what the
// code puts on it (camera, markers, polylines, listeners) so a test can read it.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
  private CameraUpdateFactory() {
  }

  public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
    return new CameraUpdate(map -> {
      CameraPosition now = map.getCameraPosition();
      return new CameraPosition(latLng, zoom, now.tilt, now.bearing);
    });
  }

  public static CameraUpdate zoomIn() {
    return new CameraUpdate(map -> {
      CameraPosition now = map.getCameraPosition();
      return new CameraPosition(now.target, now.zoom + 1, now.tilt, now.bearing);
    });
  }

  /**
   * Centres the bounds and takes the largest zoom at which they fit in the map's padded area less
   * the given padding (in pixels) on each side.
   */
  public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
    return new CameraUpdate(map -> {
      CameraPosition now = map.getCameraPosition();
      int[] mapPadding = map.padding();
      double width = map.width() - mapPadding[0] - mapPadding[2] - 2.0 * padding;
      double height = map.height() - mapPadding[1] - mapPadding[3] - 2.0 * padding;
      double west = Projection.x(bounds.southwest);
      double east = Projection.x(bounds.northeast);
      double north = Projection.y(bounds.northeast);
      double south = Projection.y(bounds.southwest);
      LatLng center = Projection.fromWorld((west + east) / 2, (north + south) / 2);
      double world0 = Projection.worldSize(0, map.density());
      double fit = Math.min(width / Math.max((east - west) * world0, 1e-9),
          height / Math.max((south - north) * world0, 1e-9));
      float zoom = width > 0 && height > 0 ? (float) (Math.log(fit) / Math.log(2)) : now.zoom;
      return new CameraPosition(center, zoom, now.tilt, now.bearing);
    });
  }
}
