// Stand-in for the Facebook SDK's login (com.facebook): a sign-in service, not rebuilt. The login screen and
// the Graph API are Facebook's own; whoever answers the login intent (a test) puts the token and the
// profile in the result: see LoginManager.
package com.facebook;

import android.os.Bundle;

/** A login's token, with the profile fields the login result carried (what the "me" request answers). */
public final class AccessToken {
  private final String token;
  final Bundle profile;

  public AccessToken(String token, Bundle profile) {
    this.token = token;
    this.profile = new Bundle(profile);
  }

  public String getToken() {
    return token;
  }
}
