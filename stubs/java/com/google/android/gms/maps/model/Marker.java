// Stand-in for the Google Maps SDK (com.google.android.gms.maps), which only forwards to the Play services
// app on a phone, which this host has not. A renderer stand-in: it draws no map, but holds what the
// code puts on it (camera, markers, polylines, listeners) so a test can read it.
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

/** A marker on the map, made by GoogleMap.addMarker; remove() takes it off the map. */
public final class Marker {
  private final Consumer<Marker> onRemove;
  private final BitmapDescriptor icon;
  private LatLng position;
  private float rotation;
  private boolean visible = true;
  private Object tag;

  public Marker(MarkerOptions options, Consumer<Marker> onRemove) {
    if (options.getPosition() == null) throw new IllegalArgumentException("no position in the marker options");
    this.onRemove = onRemove;
    this.icon = options.getIcon();
    this.position = options.getPosition();
    this.rotation = options.getRotation();
  }

  public LatLng getPosition() {
    return position;
  }

  public void setPosition(LatLng position) {
    if (position == null) throw new IllegalArgumentException("latlng cannot be null");
    this.position = position;
  }

  public float getRotation() {
    return rotation;
  }

  public void setRotation(float rotation) {
    this.rotation = rotation;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public Object getTag() {
    return tag;
  }

  public void setTag(Object tag) {
    this.tag = tag;
  }

  public BitmapDescriptor getIcon() {
    return icon;
  }

  /** An info window is drawn by the renderer, which the stand-in has not. */
  public void showInfoWindow() {
  }

  public void hideInfoWindow() {
  }

  public void remove() {
    onRemove.accept(this);
  }
}
