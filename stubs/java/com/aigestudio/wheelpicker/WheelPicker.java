// Stand-in for WheelPicker (com.aigestudio.wheelpicker), a wheel-style list picker that no registry
// here serves: written from the app's callers (TimePikerBottomSheetFragment, IncludeTimePickerBinding).
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Collections;
import java.util.List;

/**
 * A vertical wheel showing a list with the selected item in the middle. The user drags the wheel
 * and lets go, or taps a row: the nearest item becomes selected and the listener's
 * onWheelSelected gets its position. Selecting in code (setSelectedItemPosition) tells no listener.
 */
public class WheelPicker extends View {
  public interface OnWheelChangeListener {
    void onWheelScrolled(int offset);

    void onWheelSelected(int position);

    void onWheelScrollStateChanged(int state);
  }

  private static final int SCROLL_STATE_IDLE = 0;
  private static final int SCROLL_STATE_DRAGGING = 1;
  private static final int VISIBLE_ITEMS = 5;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final int touchSlop;
  private List<?> data = Collections.emptyList();
  private int selected;
  private float offset;
  private float downY;
  private float lastY;
  private boolean dragging;
  private OnWheelChangeListener listener;

  public WheelPicker(Context context) {
    this(context, null);
  }

  public WheelPicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    paint.setTextAlign(Paint.Align.CENTER);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public List<?> getData() {
    return data;
  }

  public void setData(List<?> data) {
    this.data = data == null ? Collections.emptyList() : data;
    selected = Math.max(0, Math.min(selected, this.data.size() - 1));
    offset = 0;
    requestLayout();
    invalidate();
  }

  public Typeface getTypeface() {
    return paint.getTypeface();
  }

  public void setTypeface(Typeface typeface) {
    paint.setTypeface(typeface);
    requestLayout();
    invalidate();
  }

  /** Moves the wheel to this position; the animated flag is taken as a plain jump. */
  public void setSelectedItemPosition(int position, boolean animated) {
    selected = Math.max(0, Math.min(position, data.size() - 1));
    offset = 0;
    invalidate();
  }

  public void setOnWheelChangeListener(OnWheelChangeListener listener) {
    this.listener = listener;
  }

  private float itemHeight() {
    return paint.getTextSize() * 2;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    float width = 0;
    for (Object item : data) width = Math.max(width, paint.measureText(String.valueOf(item)));
    int w = (int) Math.ceil(width) + getPaddingLeft() + getPaddingRight() + (int) paint.getTextSize();
    int h = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float itemHeight = itemHeight();
    float centerY = getHeight() / 2f;
    float textShift = (paint.descent() + paint.ascent()) / 2f;
    int nearest = nearestPosition();
    for (int i = 0; i < data.size(); i++) {
      float y = centerY + (i - selected) * itemHeight + offset;
      if (y < -itemHeight || y > getHeight() + itemHeight) continue;
      paint.setColor(i == nearest ? Color.BLACK : Color.GRAY);
      canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y - textShift, paint);
    }
  }

  private int nearestPosition() {
    int position = Math.round(selected - offset / itemHeight());
    return Math.max(0, Math.min(position, data.size() - 1));
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled() || data.isEmpty()) return super.onTouchEvent(event);
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downY = lastY = event.getY();
        dragging = false;
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
      case MotionEvent.ACTION_MOVE:
        if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
          dragging = true;
          if (listener != null) listener.onWheelScrollStateChanged(SCROLL_STATE_DRAGGING);
        }
        if (dragging) {
          float itemHeight = itemHeight();
          float min = (selected - (data.size() - 1)) * itemHeight;
          float max = selected * itemHeight;
          offset = Math.max(min, Math.min(max, offset + event.getY() - lastY));
          if (listener != null) listener.onWheelScrolled((int) offset);
          invalidate();
        }
        lastY = event.getY();
        return true;
      // Letting go snaps at once to the nearest item with no fling, unlike the library's
      // WheelPicker, which keeps scrolling with the release speed and reports a scrolling state
      // while it settles.
      case MotionEvent.ACTION_UP:
        int position;
        if (dragging) {
          position = nearestPosition();
        } else {
          position = selected + Math.round((event.getY() - getHeight() / 2f) / itemHeight());
          performClick();
        }
        select(Math.max(0, Math.min(position, data.size() - 1)));
        return true;
      case MotionEvent.ACTION_CANCEL:
        if (dragging && listener != null) listener.onWheelScrollStateChanged(SCROLL_STATE_IDLE);
        dragging = false;
        offset = 0;
        invalidate();
        return true;
      default:
        return true;
    }
  }

  private void select(int position) {
    boolean wasDragging = dragging;
    dragging = false;
    selected = position;
    offset = 0;
    invalidate();
    if (listener != null) {
      if (wasDragging) listener.onWheelScrollStateChanged(SCROLL_STATE_IDLE);
      listener.onWheelSelected(position);
    }
  }
}
