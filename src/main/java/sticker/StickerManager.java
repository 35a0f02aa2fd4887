/*
 * Keeps the stickers drawn over a CropView, the index of the selected one and an undo history of
 * whole-list snapshots. While editing is enabled, onTouch passes events to GestureHandler, which
 * calls onPress, onDrag, onSingleTap and onTouchEnd here. A press picks a sticker or the scale
 * handle, and drags move it or rotate-and-scale it while setting a dirty flag. The end of the
 * touch pushes one snapshot, while adding and deleting push their own. commit saves the list and
 * disables touch; startEditing reloads that save and re-enables touch.
 */
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.MotionEventCompat;

import java.util.ArrayList;
import java.util.List;

import command.Command;
import command.CommandHistory;
import lib.image.crop.CropView;

public class StickerManager implements GestureHandler.Callback2 {

    private Context context;
    private CropView view;
    /**
     * True when the press began on the selected sticker's scale handle; drags then rotate and
     * scale instead of moving.
     */
    private boolean dragging;
    private List stickers;
    private GestureHandler gestureHandler;
    /**
     * -1 means nothing is selected; otherwise it indexes stickers, whose last element is drawn on
     * top.
     */
    private int selectedIndex = -1;
    private boolean touchEnabled;
    private ChangeListener changeListener;
    private CommandHistory history;
    /**
     * Set by each drag step and cleared when onTouchEnd records the whole drag as a single history
     * entry.
     */
    private boolean dirty;
    private List savedStates;

    public interface ChangeListener {
        void onChange();
    }

    /**
     * Each entry holds its own copy of the state list, so later changes to the source list do not
     * alter it.
     */
    class ApplyStatesCommand implements Command {

        private List states = new ArrayList();

        public ApplyStatesCommand(List states) {
            this.states.addAll(states);
        }

        @Override
        public void execute() {
            loadStates(states);
        }
    }

    private Command newUndoCommand() {
        List states = getStates();
        Command command = new ApplyStatesCommand(states);
        return command;
    }

    public StickerManager(Context context, CropView view) {
        this.context = context;
        this.view = view;
        init();
    }

    private void init() {
        gestureHandler = new GestureHandler(context, this);
        stickers = new ArrayList();
        savedStates = new ArrayList();
        history = new CommandHistory(50);
        // The history starts with a snapshot of no stickers, before anything is added.
        history.push(new ApplyStatesCommand(new ArrayList()));
    }

    public List getStates() {
        List states = new ArrayList();
        if (stickers.size() > 0) {
            for (Object obj : stickers) {
                StickerItem stickerItem = (StickerItem) obj;
                states.add(stickerItem.toState());
            }
        }
        return states;
    }

    /**
     * All stickers are drawn in list order first, then the selected one's border and handles, so
     * no sticker covers the controls.
     */
    public void drawStickers(Canvas canvas)
    {
        if (stickers != null && stickers.isEmpty() == false) {
            for (Object obj : stickers)
            {
                StickerItem stickerItem = (StickerItem) obj;
                stickerItem.draw(canvas);
            }
            if (selectedIndex >= 0) {
                for (int i = 0; i < stickers.size(); i++) {
                    if (i == selectedIndex) {
                        StickerItem stickerItem = (StickerItem) stickers.get(selectedIndex);
                        stickerItem.drawControls(canvas);
                    }
                }
            }
        }
    }

    public boolean onTouch(MotionEvent event) {
        if (touchEnabled) {
            return gestureHandler.onTouch(event);
        }
        return false;
    }

    @Override
    public void onTouchEnd() {
        // A press or tap without movement leaves dirty false and adds no entry.
        if (dirty) {
            Command command = newUndoCommand();
            history.push(command);
            dirty = false;
        }
    }

    @Override
    public void onSingleTap(int x, int y) {
        int i;
        if (selectedIndex > -1)
        {
            StickerItem stickerItem = (StickerItem) stickers.get(selectedIndex);
            Rect deleteHitRect = stickerItem.getDeleteHitRect();
            boolean contains = deleteHitRect.contains(x, y);
            if (contains)
            {
                removeSelected();
                CropView cropView = view;
                if (cropView != null) {
                    cropView.invalidate();
                }
                return;
            }
            Rect scaleRect = stickerItem.getScaleHitRect();
            contains = scaleRect.contains(x, y);
            if (!contains) {}
            else {
                return;
            }
        }
        for (i = stickers.size() - 1; i > -1; i += -1) {
            StickerItem stickerItem = (StickerItem) stickers.get(i);
            Region region = new Region();
            Rect rectBounds = stickerItem.getRotatedRect();
            Region region2 = new Region(rectBounds);
            Path path = stickerItem.getBorderPath();
            // The border path clipped to its bounding box gives a region shaped like the rotated
            // sticker, so taps in the box's empty corners miss. Scanning from the end finds the
            // topmost sticker.
            region.setPath(path, region2);
            boolean contains = region.contains(x, y);
            if (contains)
            {
                selectedIndex = i;
                break;
            }
            else selectedIndex = -1;
        }
        CropView view;
        if ((view = this.view) != null) {
            view.invalidate();
        }
    }

    @Override
    public void onPress(MotionEvent event) {
        if (changeListener != null) {
            changeListener.onChange();
        }
        dragging = false;
        int x = (int) MotionEventCompat.getX(event, 0);
        int y = (int) MotionEventCompat.getY(event, 0);
        if (selectedIndex > -1) {
            StickerItem item = (StickerItem) stickers.get(selectedIndex);
            if (item.getScaleHitRect().contains(x, y)) {
                dragging = true;
                return;
            }
            if (item.getDeleteHitRect().contains(x, y)) {
                return;
            }
        }
        for (int i = stickers.size() - 1; i > -1; i += -1) {
            StickerItem item = (StickerItem) stickers.get(i);
            Region region = new Region();
            Rect rectF = item.getRotatedRect();
            Region region2 = new Region(rectF);
            Path path = item.getBorderPath();
            region.setPath(path, region2);
            boolean contains = region.contains(x, y);
            if (contains) {
                selectedIndex = i;
                break;
            }
        }
    }

    private void removeSelected() {
        stickers.remove(selectedIndex);
        ((ArrayList) stickers).trimToSize();
        selectedIndex = -1;
        // A deletion becomes its own history entry at once, without waiting for onTouchEnd.
        Command command = newUndoCommand();
        history.push(command);
    }

    public void addSticker(int resId) {
        // At ten stickers a short toast is shown and nothing is added.
        if (stickers.size() >= 10) {
            String message = "貼圖上限為10張";
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return;
        }
        StickerItem item = new StickerItem(context, resId);

        Rect rect = item.getRawBounds();

        // Centers the new sticker in the view: for a 1080×1920 view and bounds (0, 0, 256, 128)
        // the offset is (412, 896).
        int offsetX = view.getWidth() / 2 - rect.centerX();
        int offsetY = view.getHeight() / 2 - rect.centerY();
        item.translate(offsetX, offsetY);
        stickers.add(item);
        selectedIndex = stickers.size() - 1;
        Command command = newUndoCommand();
        history.push(command);
        CropView view = this.view;
        if (view != null) {
            view.invalidate();
        }
    }

    public void undo() {
        // Goes back one entry in history and drops the selection, since the stickers are rebuilt.
        selectedIndex = -1;
        history.undo();
    }

    public void redo() {
        history.redo();
    }

    public void commit() {
        // Saves a copy of the current states, empties the history and turns off touch handling, so
        // gestures are ignored until startEditing.
        savedStates.clear();
        List states = getStates();
        savedStates.addAll(states);
        history.clear();
        selectedIndex = -1;
        touchEnabled = false;
    }

    public void clearSelection() {
        selectedIndex = -1;
        CropView view = this.view;
        if (view != null) {
            view.invalidate();
        }
    }

    public void loadStates(List states) {
        // Every item is rebuilt from its state; selectedIndex is not touched here.
        stickers.clear();
        if (states.size() > 0) {
            for (Object state : states) {
                StickerItem item = new StickerItem(context, (StickerItem.ItemState) state);
                stickers.add(item);
            }
        }
        CropView view = this.view;
        if (view != null) {
            view.invalidate();
        }
    }

    public void startEditing() {
        // With no saved states the current stickers stay as they are. The cleared history then
        // receives the current list as its first snapshot.
        if (savedStates.isEmpty() == false) {
            loadStates(savedStates);
        }
        selectedIndex = -1;
        history.clear();
        Command command = new ApplyStatesCommand(getStates());
        history.push(command);
        touchEnabled = true;
    }

    public void clearHistory()
    {
        history.reset();
    }

    // Rotation and scale follow the vector from the sticker's center to the touch point,
    // relative to the vector from the center to the bottom-right corner
    private void transformSelected(MotionEvent event) {
        StickerItem stickerItem = (StickerItem) stickers.get(selectedIndex);
        Rect bounds = stickerItem.getRawBounds();
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();

        float x = MotionEventCompat.getX(event, 0);
        float y = MotionEventCompat.getY(event, 0);

        double[] sv = new double[2];
        sv[0] = bounds.right - cx;
        sv[1] = bounds.bottom - cy;

        double[] tv = new double[2];
        tv[0] = x - cx;
        tv[1] = y - cy;

        double a2 = angleOf(tv);
        double a1 = angleOf(sv);
        double r2 = lengthOf(tv);
        double r1 = lengthOf(sv);

        // The unrotated bounds make this an absolute angle and size, not a change from the last
        // step. Example: bounds (0, 0, 200, 100) give center (100, 50) and sv (100, 50); a touch
        // at (300, 150) gives tv (200, 100), so rotation 0 and scale 2.
        double rotateDegree = Math.toDegrees(a2 - a1);
        double scale = r2 / r1;
        stickerItem.setRotation((float)rotateDegree);
        // setScale clamps the ratio, so pulling the handle far out stops at 2.5 times.
        stickerItem.setScale((float)scale);
    }

    private double angleOf(double[] p) {
        return Math.atan2(p[1], p[0]);
    }

    private double lengthOf(double[] p) {
        return Math.hypot(p[0], p[1]);
    }

    @Override
    public void onDrag(MotionEvent e1, MotionEvent e2, int distanceX, int distanceY) {
        // With nothing selected, a drag step only selects the topmost sticker under the gesture's
        // down point; the following steps then move it.
        if (selectedIndex < 0) {
            int x = (int) MotionEventCompat.getX(e1, 0);
            int y = (int) MotionEventCompat.getY(e1, 0);
            for (int i = stickers.size() - 1; i > -1; i += -1) {
                StickerItem item = (StickerItem) stickers.get(i);
                Region region = new Region();
                Rect rectF = item.getRotatedRect();
                Region region2 = new Region(rectF);
                Path path = item.getBorderPath();
                region.setPath(path, region2);
                boolean contains = region.contains(x, y);
                if (contains) {
                    selectedIndex = i;
                    break;
                } else {
                    selectedIndex = -1;
                }
            }
            return;
        }

        if (dragging) {
            transformSelected(e2);
            dirty = true;

            if (view != null) {
                view.invalidate();
            }

            return;
        }
        if (stickers.isEmpty() == false) {
            StickerItem item = (StickerItem) stickers.get(selectedIndex);
            // Scroll distances are the previous position minus the current one, so negating them
            // moves the sticker with the finger.
            item.translate(-distanceX, -distanceY);
            dirty = true;

            if (view != null) {
                view.invalidate();
            }

        }
    }

}
