// Stand-in for the Cicerone 3.x navigation library (package be.multimedium.ciceron_3_to_x), which no
// registry here serves: written from the app's callers (HubRouter, RoutingManager, BaseFragmentNavigatorActivity).
package be.multimedium.ciceron_3_to_x.cicerone.commands;

/** Opens a screen on top of the current one. */
public class Forward implements Command {
  private final String screenKey;
  private final Object transitionData;

  public Forward(String screenKey, Object transitionData) {
    this.screenKey = screenKey;
    this.transitionData = transitionData;
  }

  public String getScreenKey() {
    return screenKey;
  }

  public Object getTransitionData() {
    return transitionData;
  }
}
