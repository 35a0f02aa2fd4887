/*
 * A standalone snapshot action that keeps its own list of sticker data and, when executed,
 * rebuilds the given group's stickers from it through setStickerViews, as the group's inner
 * StickerViewAction does.
 */
package lib.image.processing.sticker;

import java.util.ArrayList;
import java.util.List;

import lib.image.action.Action;

public class StickerViewGroupAction implements Action {
    private static final String TAG = StickerViewGroupAction.class.getSimpleName();
    private StickerViewGroup stickerViewGroup;
    private List<StickerView.StickerViewData> stickerViewDataList;

    public StickerViewGroupAction(StickerViewGroup group, List<StickerView.StickerViewData> data) {
        this.stickerViewDataList = new ArrayList<>();
        stickerViewGroup = group;
        stickerViewDataList.addAll(data);
    }

    @Override
    public void execute() {
        stickerViewGroup.setStickerViews(stickerViewDataList);
    }
}
