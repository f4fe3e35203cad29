// Stand-in for the Cicerone 3.x navigation library (package be.multimedium.ciceron_3_to_x), which no
// registry here serves: written from the app's callers (HubRouter, RoutingManager, BaseFragmentNavigatorActivity).
package be.multimedium.ciceron_3_to_x.cicerone.android;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import be.multimedium.ciceron_3_to_x.cicerone.Navigator;
import be.multimedium.ciceron_3_to_x.cicerone.commands.Back;
import be.multimedium.ciceron_3_to_x.cicerone.commands.BackTo;
import be.multimedium.ciceron_3_to_x.cicerone.commands.Command;
import be.multimedium.ciceron_3_to_x.cicerone.commands.Forward;
import be.multimedium.ciceron_3_to_x.cicerone.commands.Replace;
import be.multimedium.ciceron_3_to_x.cicerone.commands.SystemMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigator for one activity: a screen key the subclass maps to an Intent starts that activity,
 * any other becomes the subclass's fragment in the container. Each screen opened on top goes on the
 * FragmentManager's back stack under its key, so the system back button and the router agree; the
 * root screen is the one fragment not on the back stack.
 */
public abstract class SupportAppNavigator implements Navigator {
  private final FragmentActivity activity;
  private final FragmentManager fragmentManager;
  private final int containerId;
  /** Keys of the back stack entries, bottom first, as they will be once queued transactions run. */
  private final List<String> stack = new ArrayList<>();

  public SupportAppNavigator(FragmentActivity activity, int containerId) {
    this.activity = activity;
    this.fragmentManager = activity.getSupportFragmentManager();
    this.containerId = containerId;
  }

  @Override
  public void applyCommands(Command[] commands) {
    try {
      fragmentManager.executePendingTransactions();
    } catch (IllegalStateException busy) {
      // Called from inside a running transaction (a fragment navigating while it is being
      // created): apply once that transaction is done.
      new Handler(Looper.getMainLooper()).post(() -> applyCommands(commands));
      return;
    }
    stack.clear();
    for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
      stack.add(fragmentManager.getBackStackEntryAt(i).getName());
    }
    for (Command command : commands) {
      applyCommand(command);
    }
  }

  protected void applyCommand(Command command) {
    if (command instanceof Forward) {
      Forward forward = (Forward) command;
      open(command, forward.getScreenKey(), forward.getTransitionData(), false);
    } else if (command instanceof Replace) {
      Replace replace = (Replace) command;
      open(command, replace.getScreenKey(), replace.getTransitionData(), true);
    } else if (command instanceof BackTo) {
      backTo(((BackTo) command).getScreenKey());
    } else if (command instanceof Back) {
      back();
    } else if (command instanceof SystemMessage) {
      Toast.makeText(activity, ((SystemMessage) command).getMessage(), Toast.LENGTH_SHORT).show();
    }
  }

  /** The activity to start for this key, or null when the key is a fragment screen. */
  protected abstract Intent createActivityIntent(Context context, String screenKey, Object data);

  protected abstract Fragment createFragment(String screenKey, Object data);

  /** Lets the subclass set transition animations on each fragment transaction. */
  protected void setupFragmentTransactionAnimation(Command command, Fragment currentFragment,
      Fragment nextFragment, FragmentTransaction fragmentTransaction) {
  }

  private void open(Command command, String screenKey, Object data, boolean replace) {
    Intent intent = createActivityIntent(activity, screenKey, data);
    if (intent != null) {
      activity.startActivity(intent);
      if (replace) activity.finish();
      return;
    }
    Fragment fragment = createFragment(screenKey, data);
    boolean onBackStack = true;
    if (replace) {
      if (stack.isEmpty()) {
        onBackStack = false;
      } else {
        fragmentManager.popBackStack();
        stack.remove(stack.size() - 1);
      }
    }
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    setupFragmentTransactionAnimation(command, fragmentManager.findFragmentById(containerId), fragment, transaction);
    transaction.replace(containerId, fragment);
    if (onBackStack) {
      transaction.addToBackStack(screenKey);
      stack.add(screenKey);
    }
    transaction.commit();
  }

  private void back() {
    if (stack.isEmpty()) {
      activity.finish();
    } else {
      fragmentManager.popBackStack();
      stack.remove(stack.size() - 1);
    }
  }

  private void backTo(String screenKey) {
    int index = screenKey == null ? -1 : stack.lastIndexOf(screenKey);
    if (index < 0) {
      fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
      stack.clear();
    } else {
      fragmentManager.popBackStack(screenKey, 0);
      stack.subList(index + 1, stack.size()).clear();
    }
  }
}
