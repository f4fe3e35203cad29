// Stand-in for the Facebook SDK's login (com.facebook): a sign-in service, not rebuilt. The login screen and
// the Graph API are Facebook's own; whoever answers the login intent (a test) puts the token and the
// profile in the result: see LoginManager.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
  private static volatile Context applicationContext;

  private FacebookSdk() {
  }

  public static boolean isInitialized() {
    return applicationContext != null;
  }

  public static void sdkInitialize(Context context) {
    applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
  }
}
