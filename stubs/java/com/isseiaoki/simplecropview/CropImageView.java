// Stand-in for SimpleCropView's CropImageView (com.isseiaoki.simplecropview), which no registry here
// serves: written from the app's callers (PhotoViewerFragment and its StatelessCropView).
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.ImageView;

/**
 * An ImageView with a crop frame over the image. The frame is the largest one of the set ratio
 * centred on the image (the whole image when no ratio is set); the user drags it around.
 * getCroppedBitmap() cuts the framed part out of the image, scaled down to the output size limit.
 * The animation and compression settings are kept but not used: nothing is animated or saved here.
 */
public class CropImageView extends ImageView {
  /**
   * Only two show modes exist here. The library also has SHOW_ON_TOUCH, which shows the guides or
   * handles only while the frame is being touched.
   */
  public enum ShowMode { SHOW_ALWAYS, NOT_SHOW }

  /** CIRCLE_SQUARE: a round frame of ratio 1:1 whose crop comes out square. */
  public enum CropMode { CIRCLE_SQUARE }

  private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float density;
  private boolean cropEnabled = true;
  private boolean circle;
  private int ratioX;
  private int ratioY;
  private int outputMaxWidth;
  private int outputMaxHeight;
  private ShowMode guideShowMode = ShowMode.SHOW_ALWAYS;
  private ShowMode handleShowMode = ShowMode.SHOW_ALWAYS;
  private int animationDuration;
  private boolean animationEnabled;
  private Interpolator interpolator;
  private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
  private int compressQuality = 100;
  /** The crop frame in the drawable's coordinates; null until an image is there. */
  private RectF frame;
  private float lastX;
  private float lastY;

  public CropImageView(Context context) {
    this(context, null);
  }

  public CropImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CropImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    density = getResources().getDisplayMetrics().density;
    setScaleType(ScaleType.FIT_CENTER);
    overlayPaint.setColor(0xAA000000);
    framePaint.setColor(Color.WHITE);
    framePaint.setStyle(Paint.Style.STROKE);
    framePaint.setStrokeWidth(2 * density);
  }

  public void setCropEnabled(boolean enabled) {
    cropEnabled = enabled;
    invalidate();
  }

  /**
   * The frame jumps straight back to its centred default with no animation, even when
   * setAnimationEnabled(true) was called. The library animates this change while animation is on.
   */
  public void setCropMode(CropMode mode) {
    circle = mode == CropMode.CIRCLE_SQUARE;
    ratioX = 1;
    ratioY = 1;
    frame = null;
    invalidate();
  }

  public void setCustomRatio(int ratioX, int ratioY) {
    circle = false;
    this.ratioX = ratioX;
    this.ratioY = ratioY;
    frame = null;
    invalidate();
  }

  public void setOutputMaxSize(int maxWidth, int maxHeight) {
    outputMaxWidth = maxWidth;
    outputMaxHeight = maxHeight;
  }

  public void setGuideShowMode(ShowMode mode) {
    guideShowMode = mode;
    invalidate();
  }

  public void setHandleShowMode(ShowMode mode) {
    handleShowMode = mode;
    invalidate();
  }

  public void setAnimationDuration(int durationMillis) {
    animationDuration = durationMillis;
  }

  public void setAnimationEnabled(boolean enabled) {
    animationEnabled = enabled;
  }

  public void setInterpolator(Interpolator interpolator) {
    this.interpolator = interpolator;
  }

  public void setCompressFormat(Bitmap.CompressFormat format) {
    compressFormat = format;
  }

  public void setCompressQuality(int quality) {
    compressQuality = quality;
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    super.setImageDrawable(drawable);
    frame = null;
  }

  /** The framed part of the image (all of it while cropping is off); null without an image. */
  public Bitmap getCroppedBitmap() {
    Bitmap source = sourceBitmap();
    if (source == null) return null;
    RectF area = new RectF(0, 0, source.getWidth(), source.getHeight());
    if (cropEnabled) {
      // The frame is kept in the drawable's size, which differs from the bitmap's by its density.
      Drawable drawable = getDrawable();
      area.set(frame());
      Matrix toBitmap = new Matrix();
      toBitmap.setScale(source.getWidth() / (float) drawable.getIntrinsicWidth(),
          source.getHeight() / (float) drawable.getIntrinsicHeight());
      toBitmap.mapRect(area);
    }
    int left = Math.max(0, Math.round(area.left));
    int top = Math.max(0, Math.round(area.top));
    int width = Math.max(1, Math.min(source.getWidth() - left, Math.round(area.width())));
    int height = Math.max(1, Math.min(source.getHeight() - top, Math.round(area.height())));
    Bitmap cropped = Bitmap.createBitmap(source, left, top, width, height);
    float scale = 1f;
    if (outputMaxWidth > 0 && width > outputMaxWidth) scale = Math.min(scale, outputMaxWidth / (float) width);
    if (outputMaxHeight > 0 && height > outputMaxHeight) scale = Math.min(scale, outputMaxHeight / (float) height);
    if (scale < 1f) {
      cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
          Math.max(1, Math.round(height * scale)), true);
    }
    return cropped;
  }

  private Bitmap sourceBitmap() {
    Drawable drawable = getDrawable();
    if (drawable == null) return null;
    if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
      return ((BitmapDrawable) drawable).getBitmap();
    }
    int w = drawable.getIntrinsicWidth();
    int h = drawable.getIntrinsicHeight();
    if (w <= 0 || h <= 0) return null;
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, w, h);
    drawable.draw(canvas);
    return bitmap;
  }

  private RectF frame() {
    Drawable drawable = getDrawable();
    float w = drawable == null ? 0 : drawable.getIntrinsicWidth();
    float h = drawable == null ? 0 : drawable.getIntrinsicHeight();
    if (frame == null) {
      float fw = w;
      float fh = h;
      if (ratioX > 0 && ratioY > 0) {
        fw = Math.min(w, h * ratioX / ratioY);
        fh = fw * ratioY / ratioX;
      }
      frame = new RectF((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
    }
    return frame;
  }

  /** The frame on screen: image pixels through the image matrix, moved by the padding. */
  private RectF frameOnView() {
    RectF onView = new RectF(frame());
    getImageMatrix().mapRect(onView);
    onView.offset(getPaddingLeft(), getPaddingTop());
    return onView;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (!cropEnabled || getDrawable() == null || getDrawable().getIntrinsicWidth() <= 0) return;
    RectF box = frameOnView();
    Path outside = new Path();
    outside.setFillType(Path.FillType.EVEN_ODD);
    outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
    if (circle) outside.addOval(box, Path.Direction.CW); else outside.addRect(box, Path.Direction.CW);
    canvas.drawPath(outside, overlayPaint);
    if (circle) canvas.drawOval(box, framePaint); else canvas.drawRect(box, framePaint);
    if (guideShowMode == ShowMode.SHOW_ALWAYS) {
      for (int i = 1; i < 3; i++) {
        float x = box.left + box.width() * i / 3;
        float y = box.top + box.height() * i / 3;
        canvas.drawLine(x, box.top, x, box.bottom, framePaint);
        canvas.drawLine(box.left, y, box.right, y, framePaint);
      }
    }
    if (handleShowMode == ShowMode.SHOW_ALWAYS) {
      float r = 6 * density;
      canvas.drawCircle(box.left, box.top, r, framePaint);
      canvas.drawCircle(box.right, box.top, r, framePaint);
      canvas.drawCircle(box.left, box.bottom, r, framePaint);
      canvas.drawCircle(box.right, box.bottom, r, framePaint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    Drawable drawable = getDrawable();
    if (!cropEnabled || drawable == null || drawable.getIntrinsicWidth() <= 0) return super.onTouchEvent(event);
    // Any drag moves the whole frame without resizing it, and the frame is clamped so it stays
    // inside the image. In the library, dragging a corner handle resizes the frame, so the handle
    // circles drawn here do nothing.
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        lastX = event.getX();
        lastY = event.getY();
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
      case MotionEvent.ACTION_MOVE:
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        float scale = values[Matrix.MSCALE_X] == 0 ? 1 : values[Matrix.MSCALE_X];
        RectF box = frame();
        float dx = (event.getX() - lastX) / scale;
        float dy = (event.getY() - lastY) / scale;
        dx = Math.max(-box.left, Math.min(drawable.getIntrinsicWidth() - box.right, dx));
        dy = Math.max(-box.top, Math.min(drawable.getIntrinsicHeight() - box.bottom, dy));
        box.offset(dx, dy);
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        return true;
      default:
        return true;
    }
  }
}
