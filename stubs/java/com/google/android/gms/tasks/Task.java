// Stand-in for Google Play services' Tasks API (com.google.android.gms.tasks): the client libraries only
// forward to the Play services app on a phone, which this host has not; the stand-ins here use it.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of an operation that ends later: a result or an exception. Listeners run on the
 * main thread, posted after the task has completed (also when it had completed already); one tied
 * to an activity is skipped once that activity is finishing or destroyed.
 */
public class Task<TResult> {
  private final List<Runnable> waiting = new ArrayList<>();
  private boolean complete;
  private TResult result;
  private Exception exception;

  Task() {
  }

  synchronized void complete(TResult result, Exception exception) {
    if (complete) throw new IllegalStateException("Task is already complete");
    this.complete = true;
    this.result = result;
    this.exception = exception;
    for (Runnable listener : waiting) post(listener);
    waiting.clear();
  }

  private synchronized void whenComplete(Runnable listener) {
    if (complete) post(listener); else waiting.add(listener);
  }

  private static void post(Runnable listener) {
    new Handler(Looper.getMainLooper()).post(listener);
  }

  private static boolean gone(Activity activity) {
    return activity != null && (activity.isFinishing() || activity.isDestroyed());
  }

  public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
    return addOnSuccessListener(null, listener);
  }

  public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
    whenComplete(() -> {
      if (exception == null && !gone(activity)) listener.onSuccess(result);
    });
    return this;
  }

  public Task<TResult> addOnFailureListener(OnFailureListener listener) {
    return addOnFailureListener(null, listener);
  }

  public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
    whenComplete(() -> {
      if (exception != null && !gone(activity)) listener.onFailure(exception);
    });
    return this;
  }

  /** The result; the task's exception when it is of this type, else wrapped; fails if not complete. */
  public synchronized <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
    if (!complete) throw new IllegalStateException("Task is not yet complete");
    if (exception != null) {
      if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
      throw new RuntimeExecutionException(exception);
    }
    return result;
  }
}
