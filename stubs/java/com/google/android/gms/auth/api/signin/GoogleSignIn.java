// Stand-in for Google Sign-In of Play services (com.google.android.gms.auth.api.signin): a sign-in
// service, not rebuilt. The sign-in screen belongs to the Play services app, which this host has not;
// whoever answers the sign-in intent (a test) puts the account in the result: see GoogleSignIn.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The sign-in intent has the action ACTION_SIGN_IN. Its result Intent carries the account as the
 * String extras EXTRA_DISPLAY_NAME and EXTRA_EMAIL; a result without them (none, or cancelled)
 * fails with ApiException SIGN_IN_CANCELLED.
 */
public final class GoogleSignIn {
  public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
  public static final String EXTRA_DISPLAY_NAME = "displayName";
  public static final String EXTRA_EMAIL = "email";
  private static final int SIGN_IN_CANCELLED = 12501;

  private GoogleSignIn() {
  }

  public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
    return new GoogleSignInClient(options);
  }

  public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
    TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
    if (data != null && (data.hasExtra(EXTRA_DISPLAY_NAME) || data.hasExtra(EXTRA_EMAIL))) {
      source.setResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_DISPLAY_NAME), data.getStringExtra(EXTRA_EMAIL)));
    } else {
      source.setException(new ApiException(SIGN_IN_CANCELLED, "Sign in cancelled"));
    }
    return source.getTask();
  }
}
