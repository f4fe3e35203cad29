// Stand-in for the Facebook SDK's login (com.facebook): a sign-in service, not rebuilt. The login screen and
// the Graph API are Facebook's own; whoever answers the login intent (a test) puts the token and the
// profile in the result: see LoginManager.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Login starts an activity for a result with action ACTION_LOGIN and request code
 * LOGIN_REQUEST_CODE. Its result goes through the CallbackManager: RESULT_OK with the String extra
 * EXTRA_ACCESS_TOKEN is a success, and every other extra of that result is a profile field (e.g.
 * "name", "email") the "me" request answers with; RESULT_CANCELED is a cancel; anything else an
 * error.
 */
public class LoginManager {
  public static final String ACTION_LOGIN = "com.facebook.LOGIN";
  public static final String EXTRA_ACCESS_TOKEN = "access_token";
  public static final String EXTRA_PERMISSIONS = "permissions";
  public static final int LOGIN_REQUEST_CODE = 0xface;
  private static final LoginManager INSTANCE = new LoginManager();

  private LoginManager() {
  }

  public static LoginManager getInstance() {
    return INSTANCE;
  }

  public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
    callbackManager.registerHandler(LOGIN_REQUEST_CODE, (resultCode, data) -> {
      if (resultCode == Activity.RESULT_CANCELED) {
        callback.onCancel();
      } else if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra(EXTRA_ACCESS_TOKEN) != null) {
        Bundle profile = data.getExtras() != null ? new Bundle(data.getExtras()) : new Bundle();
        profile.remove(EXTRA_ACCESS_TOKEN);
        callback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra(EXTRA_ACCESS_TOKEN), profile)));
      } else {
        callback.onError(new FacebookException("Login failed"));
      }
    });
  }

  public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
    Intent intent = new Intent(ACTION_LOGIN).putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
    fragment.startActivityForResult(intent, LOGIN_REQUEST_CODE);
  }

  /** No session is kept here, so there is nothing to end. */
  public void logOut() {
  }
}
