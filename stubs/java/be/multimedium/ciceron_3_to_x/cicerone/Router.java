// Stand-in for the Cicerone 3.x navigation library (package be.multimedium.ciceron_3_to_x), which no
// registry here serves: written from the app's callers (HubRouter, RoutingManager, BaseFragmentNavigatorActivity).
package be.multimedium.ciceron_3_to_x.cicerone;

import be.multimedium.ciceron_3_to_x.cicerone.commands.Back;
import be.multimedium.ciceron_3_to_x.cicerone.commands.BackTo;
import be.multimedium.ciceron_3_to_x.cicerone.commands.Command;
import be.multimedium.ciceron_3_to_x.cicerone.commands.Forward;
import be.multimedium.ciceron_3_to_x.cicerone.commands.Replace;
import be.multimedium.ciceron_3_to_x.cicerone.commands.SystemMessage;
import be.multimedium.ciceron_3_to_x.cicerone.result.ResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns navigation calls into commands for the navigator, and passes results between screens
 * through listeners kept per result code. The one-argument forms call the two-argument ones, so a
 * subclass sees every call in one place.
 */
public class Router {
  private final CommandBuffer commandBuffer = new CommandBuffer();
  private final Map<Integer, ResultListener> resultListeners = new HashMap<>();

  public Router() {
  }

  CommandBuffer getCommandBuffer() {
    return commandBuffer;
  }

  protected void executeCommands(Command... commands) {
    commandBuffer.executeCommands(commands);
  }

  public void navigateTo(String screenKey) {
    navigateTo(screenKey, null);
  }

  public void navigateTo(String screenKey, Object data) {
    executeCommands(new Forward(screenKey, data));
  }

  public void newScreenChain(String screenKey, Object data) {
    executeCommands(new BackTo(null), new Forward(screenKey, data));
  }

  public void newRootScreen(String screenKey) {
    newRootScreen(screenKey, null);
  }

  public void newRootScreen(String screenKey, Object data) {
    executeCommands(new BackTo(null), new Replace(screenKey, data));
  }

  public void replaceScreen(String screenKey) {
    replaceScreen(screenKey, null);
  }

  public void replaceScreen(String screenKey, Object data) {
    executeCommands(new Replace(screenKey, data));
  }

  /** Back to the screen with this key, or to the root when it is not in the chain. */
  public void backTo(String screenKey) {
    executeCommands(new BackTo(screenKey));
  }

  /** Back to the root, then out of it. */
  public void finishChain() {
    executeCommands(new BackTo(null), new Back());
  }

  public void exit() {
    executeCommands(new Back());
  }

  public void exitWithResult(int resultCode, Object result) {
    exit();
    sendResult(resultCode, result);
  }

  public void exitWithMessage(String message) {
    executeCommands(new Back(), new SystemMessage(message));
  }

  public void setResultListener(int resultCode, ResultListener listener) {
    resultListeners.put(resultCode, listener);
  }

  public void removeResultListener(int resultCode) {
    resultListeners.remove(resultCode);
  }

  /** Gives the result to the listener for this code; false when none is set. */
  protected boolean sendResult(int resultCode, Object result) {
    ResultListener listener = resultListeners.get(resultCode);
    if (listener == null) return false;
    listener.onResult(result);
    return true;
  }
}
