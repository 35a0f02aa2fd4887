package command;

/** One step of an undo history: running it puts its state back. */
public interface Command {
    void execute();
}
