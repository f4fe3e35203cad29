// Stand-in for the Google Maps SDK (com.google.android.gms.maps), which only forwards to the Play services
// app on a phone, which this host has not. A renderer stand-in: it draws no map, but holds what the
// code puts on it (camera, markers, polylines, listeners) so a test can read it.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map of one MapView. Camera changes behave as on a phone, on the main thread: moveCamera
 * applies at once; animateCamera lands after its duration (default 300 ms) and then calls the
 * CancelableCallback's onFinish, or onCancel when stopped or overtaken by another camera change.
 * Each change tells the move-started listener (with its reason) and the move listener, and once
 * the camera comes to rest the idle listener, posted to the main looper. User gestures on the
 * MapView pan and zoom the camera. getMarkers() and getPolylines() let a test read what is on it.
 */
public class GoogleMap {
  public interface OnCameraIdleListener {
    void onCameraIdle();
  }

  public interface OnCameraMoveListener {
    void onCameraMove();
  }

  public interface OnCameraMoveStartedListener {
    int REASON_GESTURE = 1;
    int REASON_DEVELOPER_ANIMATION = 3;

    void onCameraMoveStarted(int reason);
  }

  public interface OnMarkerClickListener {
    boolean onMarkerClick(Marker marker);
  }

  public interface OnMapLoadedCallback {
    void onMapLoaded();
  }

  public interface CancelableCallback {
    void onFinish();

    void onCancel();
  }

  private static final int DEFAULT_ANIMATION_MS = 300;
  private static final float MIN_ZOOM = 2f;
  private static final float MAX_ZOOM = 21f;

  private final MapView view;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final UiSettings uiSettings = new UiSettings();
  private final List<Marker> markers = new ArrayList<>();
  private final List<Polyline> polylines = new ArrayList<>();
  private final int[] padding = new int[4];
  private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
  private float maxZoom = MAX_ZOOM;
  private OnCameraIdleListener idleListener;
  private OnCameraMoveListener moveListener;
  private OnCameraMoveStartedListener moveStartedListener;
  private OnMarkerClickListener markerClickListener;
  private OnMapLoadedCallback mapLoadedCallback;
  private Runnable animation;
  private CancelableCallback animationCallback;
  private boolean idlePending;
  private boolean gesture;

  GoogleMap(MapView view) {
    this.view = view;
  }

  int width() {
    return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
  }

  int height() {
    return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
  }

  float density() {
    return view.getResources().getDisplayMetrics().density;
  }

  int[] padding() {
    return padding.clone();
  }

  public void setPadding(int left, int top, int right, int bottom) {
    padding[0] = left;
    padding[1] = top;
    padding[2] = right;
    padding[3] = bottom;
  }

  public CameraPosition getCameraPosition() {
    return camera;
  }

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  public Projection getProjection() {
    return new Projection(camera, density(), width(), height(), padding);
  }

  public void setMaxZoomPreference(float zoom) {
    maxZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    if (camera.zoom > maxZoom) camera = clamp(camera);
  }

  private CameraPosition clamp(CameraPosition position) {
    float zoom = Math.max(MIN_ZOOM, Math.min(maxZoom, position.zoom));
    return new CameraPosition(position.target, zoom, position.tilt, position.bearing);
  }

  public void moveCamera(CameraUpdate update) {
    cancelAnimation();
    CameraPosition target = update.target.on(this);
    moveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    applyCamera(target);
    scheduleIdle();
  }

  public void animateCamera(CameraUpdate update) {
    animateCamera(update, DEFAULT_ANIMATION_MS, null);
  }

  public void animateCamera(CameraUpdate update, CancelableCallback callback) {
    animateCamera(update, DEFAULT_ANIMATION_MS, callback);
  }

  public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
    cancelAnimation();
    CameraPosition target = update.target.on(this);
    moveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    animationCallback = callback;
    animation = () -> {
      CancelableCallback finished = animationCallback;
      animation = null;
      animationCallback = null;
      applyCamera(target);
      scheduleIdle();
      if (finished != null) finished.onFinish();
    };
    handler.postDelayed(animation, Math.max(0, durationMs));
  }

  public void stopAnimation() {
    cancelAnimation();
  }

  private void cancelAnimation() {
    if (animation == null) return;
    handler.removeCallbacks(animation);
    CancelableCallback cancelled = animationCallback;
    animation = null;
    animationCallback = null;
    scheduleIdle();
    if (cancelled != null) cancelled.onCancel();
  }

  private void moveStarted(int reason) {
    if (moveStartedListener != null) moveStartedListener.onCameraMoveStarted(reason);
  }

  private void applyCamera(CameraPosition position) {
    camera = clamp(position);
    if (moveListener != null) moveListener.onCameraMove();
  }

  private void scheduleIdle() {
    if (idlePending) return;
    idlePending = true;
    handler.post(() -> {
      idlePending = false;
      if (animation == null && !gesture && idleListener != null) idleListener.onCameraIdle();
    });
  }

  void gestureStart() {
    if (gesture) return;
    cancelAnimation();
    gesture = true;
    moveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
  }

  /** The finger moved by (dx, dy) pixels: the earth follows it. */
  void gesturePan(float dx, float dy) {
    Point center = getProjection().toScreenLocation(camera.target);
    LatLng target = getProjection().fromScreenLocation(new Point(Math.round(center.x - dx), Math.round(center.y - dy)));
    applyCamera(new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing));
  }

  void gestureZoom(float scaleFactor) {
    float zoom = camera.zoom + (float) (Math.log(scaleFactor) / Math.log(2));
    applyCamera(new CameraPosition(camera.target, zoom, camera.tilt, camera.bearing));
  }

  void gestureEnd() {
    if (!gesture) return;
    gesture = false;
    scheduleIdle();
  }

  /** A tap: the topmost visible marker within 24 dp is clicked; unless the listener takes it, its info window opens and the camera centres on it. */
  void tap(float x, float y) {
    Projection projection = getProjection();
    float reach = 24 * density();
    for (int i = markers.size() - 1; i >= 0; i--) {
      Marker marker = markers.get(i);
      Point at = projection.toScreenLocation(marker.getPosition());
      if (!marker.isVisible() || Math.hypot(at.x - x, at.y - y) > reach) continue;
      if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
        marker.showInfoWindow();
        animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), camera.zoom));
      }
      return;
    }
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(options, markers::remove);
    markers.add(marker);
    return marker;
  }

  public Polyline addPolyline(PolylineOptions options) {
    Polyline polyline = new Polyline(options, polylines::remove);
    polylines.add(polyline);
    return polyline;
  }

  /** Removes every marker and polyline. */
  public void clear() {
    for (Marker marker : new ArrayList<>(markers)) marker.remove();
    polylines.clear();
  }

  /** The markers on the map, oldest first. */
  public List<Marker> getMarkers() {
    return Collections.unmodifiableList(new ArrayList<>(markers));
  }

  /** The polylines on the map, oldest first. */
  public List<Polyline> getPolylines() {
    return Collections.unmodifiableList(new ArrayList<>(polylines));
  }

  public void setOnCameraIdleListener(OnCameraIdleListener listener) {
    idleListener = listener;
  }

  public void setOnCameraMoveListener(OnCameraMoveListener listener) {
    moveListener = listener;
  }

  public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
    moveStartedListener = listener;
  }

  public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    markerClickListener = listener;
  }

  /** Nothing is left to load, so the callback is posted at once. */
  public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
    mapLoadedCallback = callback;
    if (callback != null) {
      handler.post(() -> {
        if (mapLoadedCallback == callback) callback.onMapLoaded();
      });
    }
  }

  void destroy() {
    handler.removeCallbacksAndMessages(null);
    animation = null;
    animationCallback = null;
    idlePending = false;
  }
}
