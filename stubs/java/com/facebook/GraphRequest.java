// Stand-in for the Facebook SDK's login (com.facebook): a sign-in service, not rebuilt. The login screen and
// the Graph API are Facebook's own; whoever answers the login intent (a test) puts the token and the
// profile in the result: see LoginManager.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Graph "me" request. Facebook's server can't be had, so it answers from the access token's
 * profile: the fields named in the "fields" parameter (id and name by default) that the profile
 * has. The callback runs on the main looper.
 */
public class GraphRequest {
  public interface GraphJSONObjectCallback {
    void onCompleted(JSONObject object, GraphResponse response);
  }

  private final AccessToken accessToken;
  private final GraphJSONObjectCallback callback;
  private Bundle parameters = new Bundle();

  private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
    this.accessToken = accessToken;
    this.callback = callback;
  }

  public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
    return new GraphRequest(accessToken, callback);
  }

  public Bundle getParameters() {
    return parameters;
  }

  public void setParameters(Bundle parameters) {
    this.parameters = parameters;
  }

  public void executeAsync() {
    JSONObject me = new JSONObject();
    String fields = parameters.getString("fields", "id,name");
    try {
      for (String field : fields.split(",")) {
        String name = field.trim();
        Object value = accessToken.profile.get(name);
        if (value != null) me.put(name, value);
      }
    } catch (JSONException e) {
      throw new FacebookException(e.getMessage());
    }
    new Handler(Looper.getMainLooper()).post(() -> {
      if (callback != null) callback.onCompleted(me, new GraphResponse());
    });
  }
}
