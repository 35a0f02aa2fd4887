package command;

import java.util.ArrayList;
import java.util.List;

/**
 * Linear history of commands with a pointer at the one last applied; entry 0 is the base state.
 * Pushing after an undo drops the entries past the pointer; past the limit the oldest is dropped.
 */
public class CommandHistory {
    private final int limit;
    private final List<Command> commands = new ArrayList<>();
    private int index = -1;

    public CommandHistory(int limit) {
        this.limit = limit <= 0 ? Integer.MAX_VALUE : limit;
    }

    public void push(Command command) {
        while (commands.size() > index + 1) {
            commands.remove(commands.size() - 1);
        }
        commands.add(command);
        if (commands.size() > limit) {
            commands.remove(0);
        }
        index = commands.size() - 1;
    }

    /** Applies entry {@code position} and makes it the current one; later entries stay for redo. */
    public void revertTo(int position) {
        if (position < 0 || position >= commands.size()) {
            return;
        }
        index = position;
        commands.get(index).execute();
    }

    /** Steps back one entry; at the base entry 0 it does nothing. */
    public void undo() {
        revertTo(index - 1);
    }

    public void redo() {
        revertTo(index + 1);
    }

    public void clear() {
        commands.clear();
        index = -1;
    }

    /** Keeps only the base entry, without applying it. */
    public void reset() {
        while (commands.size() > 1) {
            commands.remove(commands.size() - 1);
        }
        index = commands.size() - 1;
    }
}
