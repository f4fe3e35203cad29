// Stand-in for Google Play services' common client (com.google.android.gms.common): the client libraries
// only forward to the Play services app on a phone, which this host has not.
package com.google.android.gms.common;

/** Status codes of a connection to Play services. */
public final class ConnectionResult {
  public static final int SUCCESS = 0;

  private ConnectionResult() {
  }
}
