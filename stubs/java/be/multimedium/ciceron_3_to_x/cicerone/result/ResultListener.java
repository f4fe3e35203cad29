// Stand-in for the Cicerone 3.x navigation library (package be.multimedium.ciceron_3_to_x), which no
// registry here serves: written from the app's callers (HubRouter, RoutingManager, BaseFragmentNavigatorActivity).
package be.multimedium.ciceron_3_to_x.cicerone.result;

/** Receives the result a screen leaves with (Router.exitWithResult / sendResult). */
public interface ResultListener {
  void onResult(Object resultData);
}
