// Stand-in for the Google Maps SDK (com.google.android.gms.maps), which only forwards to the Play services
// app on a phone, which this host has not. A renderer stand-in: it draws no map, but holds what the
// code puts on it (camera, markers, polylines, listeners) so a test can read it.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The view a map lives in. getMapAsync hands the GoogleMap over on the main looper, as on a phone.
 * One finger drags the map (when scroll gestures are on), two pinch-zoom it (when zoom gestures are
 * on), a tap clicks the marker under it. The lifecycle calls are taken; onDestroy drops pending work.
 */
public class MapView extends FrameLayout {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final int touchSlop;
  private final ScaleGestureDetector scaleDetector;
  private GoogleMap map;
  private boolean destroyed;
  private float downX;
  private float downY;
  private float lastX;
  private float lastY;
  private boolean panning;
  private boolean multiTouch;

  public MapView(Context context) {
    this(context, null);
  }

  public MapView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MapView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setWillNotDraw(true);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
      @Override
      public boolean onScale(ScaleGestureDetector detector) {
        if (map == null || !map.getUiSettings().isZoomGesturesEnabled()) return false;
        map.gestureStart();
        map.gestureZoom(detector.getScaleFactor());
        return true;
      }
    });
  }

  private GoogleMap map() {
    if (map == null) map = new GoogleMap(this);
    return map;
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    handler.post(() -> {
      if (!destroyed) callback.onMapReady(map());
    });
  }

  public void onCreate(Bundle savedInstanceState) {
    destroyed = false;
  }

  public void onStart() {
  }

  public void onResume() {
  }

  public void onPause() {
  }

  public void onStop() {
  }

  public void onLowMemory() {
  }

  public void onDestroy() {
    destroyed = true;
    handler.removeCallbacksAndMessages(null);
    if (map != null) map.destroy();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (map == null) return super.onTouchEvent(event);
    scaleDetector.onTouchEvent(event);
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = lastX = event.getX();
        downY = lastY = event.getY();
        panning = false;
        multiTouch = false;
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        multiTouch = true;
        break;
      case MotionEvent.ACTION_MOVE:
        if (event.getPointerCount() == 1 && !multiTouch && map.getUiSettings().isScrollGesturesEnabled()) {
          if (!panning && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
            panning = true;
            map.gestureStart();
          }
          if (panning) map.gesturePan(event.getX() - lastX, event.getY() - lastY);
        }
        lastX = event.getX();
        lastY = event.getY();
        break;
      case MotionEvent.ACTION_UP:
        if (!panning && !multiTouch) map.tap(event.getX(), event.getY());
        map.gestureEnd();
        break;
      case MotionEvent.ACTION_CANCEL:
        map.gestureEnd();
        break;
      default:
        break;
    }
    return true;
  }
}
