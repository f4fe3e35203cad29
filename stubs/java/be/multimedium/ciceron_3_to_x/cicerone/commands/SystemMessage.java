// Stand-in for the Cicerone 3.x navigation library (package be.multimedium.ciceron_3_to_x), which no
// registry here serves: written from the app's callers (HubRouter, RoutingManager, BaseFragmentNavigatorActivity).
package be.multimedium.ciceron_3_to_x.cicerone.commands;

/** Shows a short message to the user. */
public class SystemMessage implements Command {
  private final String message;

  public SystemMessage(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
