/*
 * Replays a snapshot of sticker item states into a StickerManager when executed, using its own
 * copy of the list given at construction.
 */
package sticker;

import java.util.ArrayList;
import java.util.List;

import command.Command;

public class RestoreCommand implements Command {

    private StickerManager mgr;
    private List states = new ArrayList();

    public RestoreCommand(StickerManager mgr, List states)
    {
        this.mgr = mgr;
        this.states.addAll(states);
    }

    @Override
    public void execute() {
        mgr.loadStates(states);
    }
}
