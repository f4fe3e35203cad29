// Stand-in for the Cicerone 3.x navigation library (package be.multimedium.ciceron_3_to_x), which no
// registry here serves: written from the app's callers (HubRouter, RoutingManager, BaseFragmentNavigatorActivity).
package be.multimedium.ciceron_3_to_x.cicerone.commands;

/** Goes back to the screen with this key; a null key means the root. */
public class BackTo implements Command {
  private final String screenKey;

  public BackTo(String screenKey) {
    this.screenKey = screenKey;
  }

  public String getScreenKey() {
    return screenKey;
  }
}
