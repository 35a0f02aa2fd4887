/*
 * Gives each id the image editing code looks up a constant under a short name, each copied from
 * the generated R.id field of the same name, so the layouts and menus must declare every one of
 * these ids for this class to compile.
 */
package res;

import com.torvivex.justdating.R;

/** id resources that lib.image reads, by the names it uses. */
public final class Ids {
    /**
     * Holds constants only; the private constructor keeps it from being instantiated.
     */
    private Ids() {}

    public static final int actionDone = R.id.actionDone;
    public static final int actionSave = R.id.actionSave;
    public static final int applyButton = R.id.applyButton;
    public static final int beautyPanel = R.id.beautyPanel;
    public static final int beautySeekBar = R.id.beautySeekBar;
    public static final int beautyTab = R.id.beautyTab;
    public static final int blurButton = R.id.blurButton;
    public static final int brushButton = R.id.brushButton;
    public static final int confirmButton = R.id.confirmButton;
    public static final int cropTab = R.id.cropTab;
    public static final int cropView = R.id.cropView;
    /**
     * done and actionDone, like saveItem and actionSave, are separate resource ids, each tied to
     * its own R.id field, so a layout using one name does not match the other.
     */
    public static final int done = R.id.done;
    public static final int editorButtons = R.id.editorButtons;
    public static final int editorLayout = R.id.editorLayout;
    public static final int eraserButton = R.id.eraserButton;
    public static final int filterButton = R.id.filterButton;
    public static final int filterList = R.id.filterList;
    public static final int filterPanel = R.id.filterPanel;
    public static final int filterTab = R.id.filterTab;
    public static final int paintButton = R.id.paintButton;
    public static final int paintPanel = R.id.paintPanel;
    public static final int paintSizeGroup = R.id.paintSizeGroup;
    public static final int paintSizeSeekBar = R.id.paintSizeSeekBar;
    public static final int paintSizeText = R.id.paintSizeText;
    public static final int paintTab = R.id.paintTab;
    public static final int photoView = R.id.photoView;
    public static final int primaryTab = R.id.primaryTab;
    /**
     * rotate and rotateTab are likewise distinct ids; renaming an id in a layout means renaming
     * the R.id reference here too, while the constant's own name can stay as callers use it.
     */
    public static final int rotate = R.id.rotate;
    public static final int rotateTab = R.id.rotateTab;
    public static final int saveItem = R.id.saveItem;
    public static final int sizeLarge = R.id.sizeLarge;
    public static final int sizeMedium = R.id.sizeMedium;
    public static final int sizeSmall = R.id.sizeSmall;
    public static final int sizeTiny = R.id.sizeTiny;
    public static final int stickerButton = R.id.stickerButton;
    public static final int stickerList = R.id.stickerList;
    public static final int stickerPanel = R.id.stickerPanel;
    public static final int stickerRecycler = R.id.stickerRecycler;
    public static final int toolbar = R.id.toolbar;
}
