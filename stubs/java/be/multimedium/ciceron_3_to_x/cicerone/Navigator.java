// Stand-in for the Cicerone 3.x navigation library (package be.multimedium.ciceron_3_to_x), which no
// registry here serves: written from the app's callers (HubRouter, RoutingManager, BaseFragmentNavigatorActivity).
package be.multimedium.ciceron_3_to_x.cicerone;

import be.multimedium.ciceron_3_to_x.cicerone.commands.Command;

/** Carries out the router's commands on the screen host. */
public interface Navigator {
  void applyCommands(Command[] commands);
}
