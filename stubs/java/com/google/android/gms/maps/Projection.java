// Stand-in for the Google Maps SDK (com.google.android.gms.maps), which only forwards to the Play services
// app on a phone, which this host has not. A renderer stand-in: it draws no map, but holds what the
// code puts on it (camera, markers, polylines, listeners) so a test can read it.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Web Mercator between the map's screen pixels and the earth, for the camera at the time it was
 * taken: the world is 256 dp wide at zoom 0 and doubles with each zoom level, and the camera target
 * sits at the centre of the map's padded area.
 */
public final class Projection {
  private static final double MAX_LATITUDE = 85.05112878;
  private final CameraPosition camera;
  private final double worldSize;
  private final double centerX;
  private final double centerY;

  Projection(CameraPosition camera, float density, int width, int height, int[] padding) {
    this.camera = camera;
    this.worldSize = worldSize(camera.zoom, density);
    this.centerX = padding[0] + (width - padding[0] - padding[2]) / 2.0;
    this.centerY = padding[1] + (height - padding[1] - padding[3]) / 2.0;
  }

  static double worldSize(float zoom, float density) {
    return 256.0 * density * Math.pow(2, zoom);
  }

  /** x in [0, 1) of the world's width, west to east. */
  static double x(LatLng point) {
    return (point.longitude + 180.0) / 360.0;
  }

  /** y in [0, 1] of the world's height, north to south. */
  static double y(LatLng point) {
    double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, point.latitude))));
    return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
  }

  static LatLng fromWorld(double x, double y) {
    double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    return new LatLng(latitude, x * 360.0 - 180.0);
  }

  public LatLng fromScreenLocation(Point point) {
    return fromWorld(x(camera.target) + (point.x - centerX) / worldSize,
        y(camera.target) + (point.y - centerY) / worldSize);
  }

  public Point toScreenLocation(LatLng location) {
    double dx = x(location) - x(camera.target);
    if (dx > 0.5) dx -= 1; else if (dx < -0.5) dx += 1;
    return new Point((int) Math.round(centerX + dx * worldSize),
        (int) Math.round(centerY + (y(location) - y(camera.target)) * worldSize));
  }
}
