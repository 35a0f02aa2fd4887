/*
 * A single undoable step that the controller replays by calling execute.
 */
package lib.image.action;

public interface Action {

  void execute();
}
