// Stand-in for Google Sign-In of Play services (com.google.android.gms.auth.api.signin): a sign-in
// service, not rebuilt. The sign-in screen belongs to the Play services app, which this host has not;
// whoever answers the sign-in intent (a test) puts the account in the result: see GoogleSignIn.
package com.google.android.gms.auth.api.signin;

/** The signed-in account, as the sign-in result gave it. */
public final class GoogleSignInAccount {
  private final String displayName;
  private final String email;

  GoogleSignInAccount(String displayName, String email) {
    this.displayName = displayName;
    this.email = email;
  }

  public String getDisplayName() {
    return displayName;
  }

  public String getEmail() {
    return email;
  }
}
