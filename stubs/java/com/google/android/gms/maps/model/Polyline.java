// Stand-in for the Google Maps SDK (com.google.android.gms.maps), which only forwards to the Play services
// app on a phone, which this host has not. A renderer stand-in: it draws no map, but holds what the
// code puts on it (camera, markers, polylines, listeners) so a test can read it.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** A line on the map, made by GoogleMap.addPolyline. Points go in and come out as copies. */
public final class Polyline {
  private final Consumer<Polyline> onRemove;
  private final float width;
  private final int color;
  private List<LatLng> points;
  private float zIndex;

  public Polyline(PolylineOptions options, Consumer<Polyline> onRemove) {
    this.onRemove = onRemove;
    this.points = new ArrayList<>(options.getPoints());
    this.width = options.getWidth();
    this.color = options.getColor();
  }

  public List<LatLng> getPoints() {
    return new ArrayList<>(points);
  }

  public void setPoints(List<LatLng> points) {
    this.points = new ArrayList<>(points);
  }

  public float getZIndex() {
    return zIndex;
  }

  public void setZIndex(float zIndex) {
    this.zIndex = zIndex;
  }

  public float getWidth() {
    return width;
  }

  public int getColor() {
    return color;
  }

  public void remove() {
    onRemove.accept(this);
  }
}
