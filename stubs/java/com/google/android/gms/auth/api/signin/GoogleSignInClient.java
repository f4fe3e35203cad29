// Stand-in for Google Sign-In of Play services (com.google.android.gms.auth.api.signin): a sign-in
// service, not rebuilt. The sign-in screen belongs to the Play services app, which this host has not;
// whoever answers the sign-in intent (a test) puts the account in the result: see GoogleSignIn.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleSignInClient {
  private final GoogleSignInOptions options;

  GoogleSignInClient(GoogleSignInOptions options) {
    this.options = options;
  }

  /** Start it for a result; the result Intent goes to GoogleSignIn.getSignedInAccountFromIntent. */
  public Intent getSignInIntent() {
    return new Intent(GoogleSignIn.ACTION_SIGN_IN)
        .putExtra("requestEmail", options.email)
        .putExtra("requestProfile", options.profile)
        .putExtra("serverClientId", options.serverClientId);
  }

  /** No session is kept here, so there is nothing to end. */
  public Task<Void> signOut() {
    TaskCompletionSource<Void> source = new TaskCompletionSource<>();
    source.setResult(null);
    return source.getTask();
  }
}
