/*
 * Keeps a bounded history of actions and a pointer into it, for undo and redo. Moving the pointer
 * runs the action at the new position, so each action is expected to restore a whole state rather
 * than reverse a change. Adding an action while the pointer is behind the end first discards the
 * entries after it. After each pointer change the optional listener is told whether undo and redo
 * are now possible.
 */
package lib.image.action;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ActionController {

  private static final String TAG = ActionController.class.getSimpleName();

  private boolean isDebug = false;
  private int actionLimit = 50;
  /**
   * Index of the action last run; -1 while the history is empty.
   */
  private int currentPointerIndex = -1;
  private ActionChangeListener actionChangeListener;

  private List<Action> actions;

  public ActionController(int actionLimit, ActionChangeListener actionChangeListener) {
    // A limit of zero or less means no limit.
    this.actionLimit = (actionLimit <= 0) ? Integer.MAX_VALUE : actionLimit;
    this.actionChangeListener = actionChangeListener;
    init();
  }

  public ActionController(int actionLimit) {
    this(actionLimit, null);
  }

  private void init() {
    actions = new ArrayList<>();
  }

  public void undo() {
    if (isDebug) {
      Log.d(TAG, "undo ");
    }
    if (!canUndo()) {
      if (isDebug) {
        Log.d(TAG, "can not undo");
      }
      return;
    }
    // Undo steps back and replays the earlier action; canUndo stops at index 0, so the first
    // action is a base state that is never undone past.
    currentPointerIndex--;
    actions.get(currentPointerIndex).execute();
    notifyCanUndoAndRedo();
  }

  public void redo() {
    if (isDebug) {
      Log.d(TAG, "redo ");
    }
    if (!canRedo()) {
      if (isDebug) {
        Log.d(TAG, "can not redo");
      }
      return;
    }
    currentPointerIndex++;
    actions.get(currentPointerIndex).execute();
    notifyCanUndoAndRedo();
  }

  public void addAction(Action action) {
    int lastIndex = actions.size() - 1;
    // When the pointer is at the end, append and drop the oldest entry once the limit is passed,
    // e.g. limit 3 with [A,B,C] plus D gives [B,C,D].
    if (currentPointerIndex == lastIndex) {
      actions.add(action);
      if (actions.size() > actionLimit) {
        actions.remove(0);
        ((ArrayList) actions).trimToSize();
      }
    } else {
      // Otherwise the redo branch is cut first: [A,B,C] with the pointer at 0 loses B and C and
      // becomes [A,D].
      List<Action> subList = new ArrayList<>(actions.subList(currentPointerIndex + 1, actions.size()));
      actions.removeAll(subList);
      actions.add(action);
    }
    // In both branches the new action ends up last and current, so redo is no longer possible.
    currentPointerIndex = actions.size() - 1;
    if (isDebug) {
      Log.d(TAG, "add " + action.getClass().getSimpleName() + " currentPointerIndex " + currentPointerIndex);
    }
    notifyCanUndoAndRedo();
  }

  public boolean executeCurrentAction() {
    if (actions.size() > 0 && currentPointerIndex > -1) {
      actions.get(currentPointerIndex).execute();
      notifyCanUndoAndRedo();
      return true;
    }
    return false;
  }

  public void executeAction(int actionIndex) {
    if ((actionIndex <= -1) || (actionIndex > actionLimit)) {
      throw new IllegalArgumentException("actionIndex can not large than " + actionLimit + " and less than 0");
    }
    currentPointerIndex = actionIndex;
    actions.get(currentPointerIndex).execute();
    notifyCanUndoAndRedo();
  }

  public Action getCurrentAction() {
    // Returns null for an empty history instead of indexing with -1.
    return !actions.isEmpty() ? actions.get(currentPointerIndex) : null;
  }

  public void notifyCanUndoAndRedo() {
    if (isDebug) {
      Log.d(TAG, "notifyCanUndoAndRedo listener == null? " + (actionChangeListener == null) + " canUndo " + canUndo() + " canRedo " + canRedo());
    }
    if (actionChangeListener != null) {
      actionChangeListener.canUndoNotify(canUndo());
      actionChangeListener.canRedoNotify(canRedo());
    }
  }

  public boolean canUndo() {
    return currentPointerIndex > 0;
  }

  public boolean canRedo() {
    return actions.size() > 1 && currentPointerIndex < actions.size() - 1;
  }

  public void setActionLimit(int actionLimit) {
    this.actionLimit = actionLimit;
    // Keeps only the newest entries: 10 actions with limit 4 gives deleteSize 6, keeping indexes 6
    // to 9, and the pointer moves to the last one.
    int deleteSize = actions.size() - actionLimit;
    if (deleteSize > 0) {
      List<Action> subList = new ArrayList<>(actions.subList(deleteSize, actions.size()));
      actions.retainAll(subList);
      ((ArrayList) actions).trimToSize();
      currentPointerIndex = actions.size() - 1;
      notifyCanUndoAndRedo();
    }
  }

  public void clearAllActions() {
    actions.clear();
    currentPointerIndex = -1;
    notifyCanUndoAndRedo();
  }

  public int getSize() {
    return actions.size();
  }

  public int getCurrentPointerIndex() {
    return currentPointerIndex;
  }

  public void setActionChangeListener(ActionChangeListener actionChangeListener) {
    this.actionChangeListener = actionChangeListener;
  }

  public interface ActionChangeListener {

    void canUndoNotify(boolean enabled);

    void canRedoNotify(boolean enabled);
  }
}
