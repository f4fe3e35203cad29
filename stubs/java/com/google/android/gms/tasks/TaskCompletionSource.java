// Stand-in for Google Play services' Tasks API (com.google.android.gms.tasks): the client libraries only
// forward to the Play services app on a phone, which this host has not; the stand-ins here use it.
package com.google.android.gms.tasks;

/** Makes a Task and completes it, once, with a result or an exception. */
public class TaskCompletionSource<TResult> {
  private final Task<TResult> task = new Task<>();

  public Task<TResult> getTask() {
    return task;
  }

  public void setResult(TResult result) {
    task.complete(result, null);
  }

  public void setException(Exception exception) {
    task.complete(null, exception);
  }
}
