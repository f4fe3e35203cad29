// Stand-in for the Cicerone 3.x navigation library (package be.multimedium.ciceron_3_to_x), which no
// registry here serves: written from the app's callers (HubRouter, RoutingManager, BaseFragmentNavigatorActivity).
package be.multimedium.ciceron_3_to_x.cicerone;

/** Holds one router and the navigator holder its commands go to. */
public class Cicerone<T extends Router> {
  private final T router;

  private Cicerone(T router) {
    this.router = router;
  }

  public static <T extends Router> Cicerone<T> create(T router) {
    return new Cicerone<>(router);
  }

  public T getRouter() {
    return router;
  }

  public NavigatorHolder getNavigatorHolder() {
    return router.getCommandBuffer();
  }
}
