// Stand-in for the Google Maps SDK (com.google.android.gms.maps), which only forwards to the Play services
// app on a phone, which this host has not. A renderer stand-in: it draws no map, but holds what the
// code puts on it (camera, markers, polylines, listeners) so a test can read it.
package com.google.android.gms.maps.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** What a polyline is made from. */
public final class PolylineOptions {
  private final List<LatLng> points = new ArrayList<>();
  private float width = 10f;
  private int color = Color.BLACK;
  private Cap startCap;
  private Cap endCap;
  private int jointType;

  public PolylineOptions() {
  }

  public PolylineOptions addAll(Iterable<LatLng> points) {
    for (LatLng point : points) this.points.add(point);
    return this;
  }

  public PolylineOptions width(float width) {
    this.width = width;
    return this;
  }

  public PolylineOptions color(int color) {
    this.color = color;
    return this;
  }

  public PolylineOptions startCap(Cap cap) {
    this.startCap = cap;
    return this;
  }

  public PolylineOptions endCap(Cap cap) {
    this.endCap = cap;
    return this;
  }

  public PolylineOptions jointType(int jointType) {
    this.jointType = jointType;
    return this;
  }

  public List<LatLng> getPoints() {
    return points;
  }

  public float getWidth() {
    return width;
  }

  public int getColor() {
    return color;
  }
}
