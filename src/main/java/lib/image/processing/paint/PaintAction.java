/*
 * Snapshots paint paths as an Action: the constructor copies the caller's entries into its own
 * list, so later changes to the caller's list do not affect it, and execute() hands that snapshot
 * to the PaintView, then invalidates the processing view so the strokes redraw.
 */
package lib.image.processing.paint;

import java.util.ArrayList;
import java.util.List;

import lib.image.action.Action;
import lib.image.processing.view.PhotoProcessingView;

public class PaintAction implements Action {

    private PhotoProcessingView photoProcessingView;
    private List<PaintView.PathEntity> pathEntities = new ArrayList<>();

    private PaintView paintView;
    public PaintAction(List<PaintView.PathEntity> pathEntities, PhotoProcessingView photoProcessingView ,PaintView paintView){
        this.photoProcessingView = photoProcessingView;

        this.pathEntities.addAll(pathEntities);

        this.paintView = paintView;
    }

    @Override
    public void execute() {
        paintView.setPathEntities(pathEntities);
        photoProcessingView.invalidate();
    }
}
