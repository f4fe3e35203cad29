// Stand-in for the Cicerone 3.x navigation library (package be.multimedium.ciceron_3_to_x), which no
// registry here serves: written from the app's callers (HubRouter, RoutingManager, BaseFragmentNavigatorActivity).
package be.multimedium.ciceron_3_to_x.cicerone.commands;

/** Puts a screen in the place of the current one. */
public class Replace implements Command {
  private final String screenKey;
  private final Object transitionData;

  public Replace(String screenKey, Object transitionData) {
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
