// Stand-in for the Facebook SDK's login (com.facebook): a sign-in service, not rebuilt. The login screen and
// the Graph API are Facebook's own; whoever answers the login intent (a test) puts the token and the
// profile in the result: see LoginManager.
package com.facebook;

/** The answer of a GraphRequest; the app reads the profile from the callback's JSONObject. */
public class GraphResponse {
  GraphResponse() {
  }
}
