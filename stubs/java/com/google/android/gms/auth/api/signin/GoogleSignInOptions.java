// Stand-in for Google Sign-In of Play services (com.google.android.gms.auth.api.signin): a sign-in
// service, not rebuilt. The sign-in screen belongs to the Play services app, which this host has not;
// whoever answers the sign-in intent (a test) puts the account in the result: see GoogleSignIn.
package com.google.android.gms.auth.api.signin;

/** What the app asks of the account: e-mail, profile, an id token for its server. */
public final class GoogleSignInOptions {
  public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, false, null);

  final boolean email;
  final boolean profile;
  final String serverClientId;

  private GoogleSignInOptions(boolean email, boolean profile, String serverClientId) {
    this.email = email;
    this.profile = profile;
    this.serverClientId = serverClientId;
  }

  public static final class Builder {
    private boolean email;
    private boolean profile;
    private String serverClientId;

    public Builder(GoogleSignInOptions options) {
      email = options.email;
      profile = options.profile;
      serverClientId = options.serverClientId;
    }

    public Builder requestEmail() {
      email = true;
      return this;
    }

    public Builder requestProfile() {
      profile = true;
      return this;
    }

    public Builder requestIdToken(String serverClientId) {
      this.serverClientId = serverClientId;
      return this;
    }

    public GoogleSignInOptions build() {
      return new GoogleSignInOptions(email, profile, serverClientId);
    }
  }
}
