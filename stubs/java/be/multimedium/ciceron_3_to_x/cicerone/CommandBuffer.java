// Stand-in for the Cicerone 3.x navigation library (package be.multimedium.ciceron_3_to_x), which no
// registry here serves: written from the app's callers (HubRouter, RoutingManager, BaseFragmentNavigatorActivity).
package be.multimedium.ciceron_3_to_x.cicerone;

import android.os.Handler;
import android.os.Looper;

import be.multimedium.ciceron_3_to_x.cicerone.commands.Command;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Hands commands to the attached navigator on the main thread; while no navigator is attached
 * (the host is paused) they are kept and applied, in order, when one is set.
 */
final class CommandBuffer implements NavigatorHolder {
  private final Queue<Command[]> pending = new ArrayDeque<>();
  private Navigator navigator;
  private Handler mainHandler;

  @Override
  public void setNavigator(Navigator navigator) {
    this.navigator = navigator;
    while (this.navigator != null && !pending.isEmpty()) {
      this.navigator.applyCommands(pending.poll());
    }
  }

  @Override
  public void removeNavigator() {
    navigator = null;
  }

  void executeCommands(Command[] commands) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
      mainHandler.post(() -> executeCommands(commands));
      return;
    }
    if (navigator != null) {
      navigator.applyCommands(commands);
    } else {
      pending.add(commands);
    }
  }
}
