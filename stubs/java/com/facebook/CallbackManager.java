// Stand-in for the Facebook SDK's login (com.facebook): a sign-in service, not rebuilt. The login screen and
// the Graph API are Facebook's own; whoever answers the login intent (a test) puts the token and the
// profile in the result: see LoginManager.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/** Routes the activity results of the SDK's screens (by request code) to their handlers. */
public class CallbackManager {
  /** What an SDK screen does with its result. */
  public interface ResultHandler {
    void onResult(int resultCode, Intent data);
  }

  private final Map<Integer, ResultHandler> handlers = new HashMap<>();

  CallbackManager() {
  }

  public static final class Factory {
    private Factory() {
    }

    public static CallbackManager create() {
      return new CallbackManager();
    }
  }

  public void registerHandler(int requestCode, ResultHandler handler) {
    handlers.put(requestCode, handler);
  }

  /** True when the result was for one of the SDK's screens. */
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    ResultHandler handler = handlers.get(requestCode);
    if (handler == null) return false;
    handler.onResult(resultCode, data);
    return true;
  }
}
