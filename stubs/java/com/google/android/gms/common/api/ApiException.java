// Stand-in for Google Play services' common client (com.google.android.gms.common): the client libraries
// only forward to the Play services app on a phone, which this host has not.
package com.google.android.gms.common.api;

/** A failed Play services call, with its status code. */
public class ApiException extends Exception {
  private final int statusCode;

  public ApiException(int statusCode, String message) {
    super(statusCode + ": " + message);
    this.statusCode = statusCode;
  }

  public int getStatusCode() {
    return statusCode;
  }
}
