// Stand-in for the Cicerone 3.x navigation library (package be.multimedium.ciceron_3_to_x), which no
// registry here serves: written from the app's callers (HubRouter, RoutingManager, BaseFragmentNavigatorActivity).
package be.multimedium.ciceron_3_to_x.cicerone;

/** Where the visible screen host attaches its navigator; commands wait while none is attached. */
public interface NavigatorHolder {
  void setNavigator(Navigator navigator);

  void removeNavigator();
}
