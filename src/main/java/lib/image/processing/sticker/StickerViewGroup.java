/*
 * Keeps the sticker layer of the photo editor: a list of StickerView objects drawn in order onto a
 * canvas supplied by the host, plus an ActionController history of snapshots of their data.
 * StickerGestureDetector calls back into the onSticker* methods. These hit-test stickers from last
 * to first, select one, and then move it, rotate and scale it from its drag handle, or delete it
 * from its delete handle. Each change adds a fresh snapshot, and undo or redo replays one by
 * rebuilding every StickerView from data. Gestures are accepted only between openEditor and
 * closeEditor, and closeEditor saves the current data into stickerViewDataList for the next
 * openEditor.
 */
package lib.image.processing.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.core.view.MotionEventCompat;

import java.util.ArrayList;
import java.util.List;

import lib.image.action.Action;
import lib.image.action.ActionController;
import lib.image.crop.CropView;
import lib.image.processing.view.EditableView;
import lib.image.processing.view.GestureView;

public class StickerViewGroup implements EditableView, GestureView, StickerGestureDetector.StickerGestureDetectorListener {
    private static final String TAG = StickerViewGroup.class.getSimpleName();
    private Context context;
    private CropView parentView;
    private StickerGestureDetector stickerGestureDetector;
    private ActionDownListener listener;
    private List<StickerView> stickerViews;//貼圖物件

    /**
     * Data saved by closeEditor and turned back into StickerView objects by the next openEditor;
     * empty until the first close.
     */
    private List<StickerView.StickerViewData> stickerViewDataList;//儲存*-進度使用-*

    private ActionController stickerActionController;//儲存操作歷程

    private int currentStickerIndex = -1;//目前被選中的貼圖index

    private boolean gestureEnable;
    private boolean isActionRotateScale;//如果目標有被選中 且 點的地方是Scale或Rotate區域時 便是true 用來控制動作
    private boolean isStickerUpdate;//貼圖更新與否 紀錄給 ActionController
    /**
     * With the check in addStickerBitmap, a tenth sticker is still accepted and an eleventh is
     * refused with a toast.
     */
    private static final int MAX_STICKER = 10;

    public StickerViewGroup(Context context, CropView cropView) {
        this.context = context;
        this.parentView = cropView;
        init();
    }

    private void init() {
        stickerGestureDetector = new StickerGestureDetector(context, this);
        stickerViews = new ArrayList<>();
        stickerViewDataList = new ArrayList<>();
        stickerActionController = new ActionController(50);
        // Seeds the history with an empty sticker set; openEditor clears this and seeds it again
        // with the data present at open time.
        stickerActionController.addAction(new StickerViewAction(new ArrayList<StickerView.StickerViewData>()));//起始動作
    }

    /*開啟貼圖*/
    @Override
    public void openEditor() {
        // Rebuilds stickerViews as new StickerView objects from the saved data, so the live
        // objects are not the ones edited last time.
        if (!stickerViewDataList.isEmpty()) {
            //因為此時的貼圖物件stickerViews還是 -*進度使用-*
            setStickerViews(stickerViewDataList);
        }
        currentStickerIndex = -1;//起始為-1
        // Restarting the history makes the snapshot added next the first action, which
        // cancelEditor replays with executeAction(0).
        stickerActionController.clearAllActions();//清空先前行為
        stickerActionController.addAction(new StickerViewAction(copyStickerViewDataList()));//物件Data複製
        gestureEnable = true;
    }

    /*取消貼圖*/
    @Override
    public void cancelEditor() {
        //回復到初始要儲存的狀態~
        //index 0為空List初始動作
        stickerActionController.executeAction(0);//set空List
        // closeEditor then stores whatever state that replay left in stickerViews, so cancelling
        // keeps the stickers as they were when openEditor took its snapshot.
        closeEditor();
    }

    /*關閉貼圖*/
    @Override
    public void closeEditor() {
        // The snapshot is taken before the history is cleared, so whatever undo, redo or
        // cancelEditor last replayed is what gets saved.
        stickerViewDataList.clear();
        stickerViewDataList.addAll(copyStickerViewDataList());//儲存
        stickerActionController.clearAllActions();
        currentStickerIndex = -1;//設成無法處理貼圖
        gestureEnable = false;
    }

    /**
     * Deselects without touching the history, so draw skips the decorations on the parent's next
     * redraw.
     */
    public void resetIndex() {
        currentStickerIndex = -1;
        if (parentView != null) {
            parentView.invalidate();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (stickerViews == null || stickerViews.isEmpty()) {
            return;
        }
        //繪製貼圖
        for (StickerView sticker : stickerViews) {
            // List order is paint order: the last sticker ends up on top, which is why every hit
            // test below scans from the end.
            sticker.draw(canvas);
        }

        //繪製選中貼圖的周圍裝飾、編輯按鈕
        if (currentStickerIndex < 0) {
            return;
        }
        // Only the selected sticker gets its frame and handles, drawn after all stickers so no
        // other sticker covers them.
        for (int i = 0; i < stickerViews.size(); ++i) {
            if (i == currentStickerIndex) {
                stickerViews.get(currentStickerIndex).drawDecorations(canvas);
            }
        }
    }

    /*上一步*/
    @Override
    public void undo() {
        stickerActionController.undo();
        // Undo rebuilds stickerViews from a snapshot that may hold fewer stickers, so the old
        // index could point past the end; clearing it avoids that.
        currentStickerIndex = -1;
    }

    /*下一步*/
    @Override
    public void redo() {
        stickerActionController.redo();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureEnable) {
            // Before openEditor, or after closeEditor or cancelEditor, touches are refused and
            // false is returned.
            return stickerGestureDetector.onTouchEvent(event);
        }
        return false;
    }

    /**
     * 點下的第一時間要做的動作
     *
     * @param e
     */
    @Override
    public void onStickerActionDown(MotionEvent e) {
        // The listener fires on every down event, before any hit test.
        if (listener != null) {
            listener.onStickerViewGroupActionDown();
        }
        isActionRotateScale = false;//把上一次動作重製
        // Only the first pointer is used, truncated to int for Rect.contains.
        final int x = (int) MotionEventCompat.getX(e, 0);
        final int y = (int) MotionEventCompat.getY(e, 0);
        // The selected sticker's handle areas take priority over hit-testing, even where another
        // sticker lies on top of that spot.
        if (currentStickerIndex > -1) {//已經有被選中的index
            StickerView currentSticker = stickerViews.get(currentStickerIndex);

            //還在選中那個貼圖 代表點在Scael Rotate區域
            if (currentSticker.getRotateScaleDragTouchAreaRect().contains(x, y)) {
                isActionRotateScale = true;
                return;
            }
            //點到取消貼圖區域
            if (currentSticker.getRotateScaleDeleteTouchAreaRect().contains(x, y)) {
                // A down on the delete handle keeps the selection; the removal itself happens in
                // onStickerSingleTapUp.
                return;
            }
        }
        for (int i = stickerViews.size() - 1; i > -1; i--) {  // z order last to frist if there are some stickers overlap
            StickerView sticker = stickerViews.get(i);
            // The sticker's rotated outline becomes a Region clipped to its bounding rect, so a
            // touch in the rect's empty corners beside a rotated sticker misses it.
            Region r = new Region();
            Region region = new Region(sticker.getRotateScaleStickerAreaRect());
            r.setPath(sticker.getRotateScaleStickerAreaPath(), region);

            // If no sticker is hit, the previous selection stays as it was.
            if (r.contains(x, y)) {
                currentStickerIndex = i;//點中貼圖區域才選中貼圖
                break;
            }
        }
    }

    @Override
    public void onStickerActionScroll(MotionEvent e1, MotionEvent e2, int distanceX, int distanceY) {
        // With nothing selected, this scroll only hit-tests the down position e1 and returns; the
        // sticker starts moving on the next scroll event.
        if (currentStickerIndex < 0) {
            final int x = (int) MotionEventCompat.getX(e1, 0);
            final int y = (int) MotionEventCompat.getY(e1, 0);
            for (int i = stickerViews.size() - 1; i > -1; i--) {  // z order last to frist if there are some stickers overlap
                StickerView sticker = stickerViews.get(i);
                Region r = new Region();
                Region region = new Region(sticker.getRotateScaleStickerAreaRect());
                r.setPath(sticker.getRotateScaleStickerAreaPath(), region);

                if (r.contains(x, y)) {
                    currentStickerIndex = i;//點中貼圖區域才選中貼圖
                    break;
                }
                // Reset on every miss, so the index ends at -1 when no sticker contains the point.
                currentStickerIndex = -1;
            }
            return;
        }
        // isActionRotateScale was fixed on the down event, so dragging off the handle keeps
        // rotating and scaling.
        if (isActionRotateScale) {
            startScaleAndRotate(e2);
            //有縮放、旋轉的動作 就當作有更新
            isStickerUpdate = true;
            if (parentView != null) {
                parentView.invalidate();
            }
        } else {//移動
            // Moves the selected sticker by the negated scroll distances, e.g. distanceX -5 and
            // distanceY 3 give an offset of (5, -3).
            if (!stickerViews.isEmpty()) {
                stickerViews.get(currentStickerIndex).offset(-distanceX, -distanceY);
                //有移動貼圖的動作 就當作有更新
                isStickerUpdate = true;
                if (parentView != null) {
                    parentView.invalidate();
                }
            }
        }
    }

    @Override
    public void onStickerActionUp() {
        // One snapshot per gesture: scroll events only set the flag, and the up event records the
        // final state once.
        if (isStickerUpdate) {//如果有更新過 執行完動作需要儲存
            stickerActionController.addAction(createStickerCurrentAction());
            isStickerUpdate = false;
        }
    }

    /*單指點下 請選中or取消選中貼圖*/
    @Override
    public void onStickerSingleTapUp(int x, int y) {
        //確定是否有貼圖被選中
        if (currentStickerIndex > -1) {
            // On a tap, the delete handle removes the selected sticker, while the drag handle
            // changes nothing.
            StickerView currentSticker = stickerViews.get(currentStickerIndex);
            if (currentSticker.getRotateScaleDeleteTouchAreaRect().contains(x, y)) {
                removeCurrentStickerBitmap();
                if (parentView != null) {
                    parentView.invalidate();
                }
                return;
            } else if (currentSticker.getRotateScaleDragTouchAreaRect().contains(x, y)) {
                return;
            }
        }
        for (int i = stickerViews.size() - 1; i > -1; i--) {  // z order last to frist if there are some stickers overlap
            StickerView sticker = stickerViews.get(i);
            Region r = new Region();
            Region region = new Region(sticker.getRotateScaleStickerAreaRect());
            r.setPath(sticker.getRotateScaleStickerAreaPath(), region);

            if (r.contains(x, y)) {
                currentStickerIndex = i;//點中貼圖區域才選中貼圖
                break;
            }
            // As in onStickerActionScroll, a tap on empty space leaves -1 and so deselects.
            currentStickerIndex = -1;
        }
        if (parentView != null) {
            parentView.invalidate();
        }
    }

    /*新增貼圖*/
    public void addStickerBitmap(int drawableResourceId) {
        //如果超過限制的最大貼圖數目
        if (stickerViews.size() >= MAX_STICKER) {
            Toast.makeText(context, "貼圖上限為" + MAX_STICKER + "張", Toast.LENGTH_SHORT).show();
            return;
        }
        StickerView sticker = new StickerView(context, drawableResourceId);
        // Centres the new sticker in the parent: for a 1080x1920 parent and a rect centred at
        // (100, 150), the offset is (440, 810).
        Rect editorRect = sticker.getOriginalStickerRect();
        //移動貼圖至畫面中心
        sticker.offset(parentView.getWidth() / 2 - editorRect.centerX(),
                parentView.getHeight() / 2 - editorRect.centerY());
        stickerViews.add(sticker);
        // The new sticker is last in the list, so it is both on top and selected.
        currentStickerIndex = stickerViews.size() - 1;

        stickerActionController.addAction(createStickerCurrentAction());//新增貼圖即可執行儲存操作

        if (parentView != null) {
            parentView.invalidate();
        }
    }


    /*移除選中的貼圖*/
    private void removeCurrentStickerBitmap() {
        // Precondition: currentStickerIndex points at an existing sticker, as the single-tap
        // caller checks.
        stickerViews.remove(currentStickerIndex);
        ((ArrayList<StickerView>) stickerViews).trimToSize();//節省空間
        currentStickerIndex = -1;//取消選中

        stickerActionController.addAction(createStickerCurrentAction());//記錄刪除後的狀態供undo redo
    }

    /*set到stickerView物件當中*/
    public void setStickerViews(List<StickerView.StickerViewData> stickerViewDataList) {
        // An empty list clears all stickers; each entry becomes a new StickerView, so objects held
        // before this call are no longer drawn.
        stickerViews.clear();//先清空
        if (stickerViewDataList.size() > 0) {
            for (StickerView.StickerViewData data : stickerViewDataList) {
                stickerViews.add(new StickerView(context, data));
            }
        }

        if (parentView != null) {
            parentView.invalidate();
        }
    }

    /**
     * 把stickerViews物件Data整個儲存(因為物件會被後續行為所改變 所以要把物件Data複製出來另外儲存)
     */
    public List<StickerView.StickerViewData> copyStickerViewDataList() {
        List<StickerView.StickerViewData> result = new ArrayList<>();
        if (stickerViews.size() > 0) {
            for (StickerView sticker : stickerViews) {
                result.add(sticker.copyStickerViewData());//每個物件儲存到自己的data內 然後加入list!
            }
        }
        return result;
    }

    /**
     * change rotate and scale
     * 改變貼圖的旋轉與縮放
     *
     * @param e2
     */
    private void startScaleAndRotate(final MotionEvent e2) {
        // Rotation and scale are absolute, measured against the sticker's unrotated rect. They are
        // the angle between the centre-to-bottom-right-corner vector and the centre-to-finger
        // vector, and the ratio of their lengths. E.g. rect (0,0,200,100) with centre (100,50) and
        // the finger at (100,150) gives vectors (100,50) and (0,100), about 1.107 rad (63.4
        // degrees), and a factor of 100/111.8, about 0.89.
        StickerView currentSticker = stickerViews.get(currentStickerIndex);
        Rect editorRect = currentSticker.getOriginalStickerRect();
        final float centerX = editorRect.exactCenterX();//計算現在圖片的中心點
        final float centerY = editorRect.exactCenterY();

        final float x = MotionEventCompat.getX(e2, 0);
        final float y = MotionEventCompat.getY(e2, 0);

        //原本預設貼圖向量 = [editorRect右下角點X - 現在中心X 、 editorRect右下角點Y - 現在中心Y]
        double[] originalVector = {editorRect.right - centerX, editorRect.bottom - centerY};

        //現在貼圖向量 = [現在點X - 舊中心X、 現在點Y - 舊中心Y]
        double[] currentVector = {x - centerX, y - centerY};

        //預設向量x軸的角度 與 現在向量x軸的角度
        double radian = getVectorDegrees(currentVector) - getVectorDegrees(originalVector);
        double degrees = Math.toDegrees(radian);

        double dl1 = getVectorLength(originalVector);
        double dl2 = getVectorLength(currentVector);
        // A finger exactly on the centre gives a factor of 0.
        double factor = dl2 / dl1;

        currentSticker.setRotation((float) degrees);
        currentSticker.setScaleFactor((float) factor);
    }

    /**
     * 給定欲計算的向量位移點
     *
     * @return 回傳向量長度
     */
    private double getVectorLength(double[] vector) {
        return Math.hypot(vector[0], vector[1]);
    }

    /**
     * 給定欲計算的向量位移點
     *
     * @param vector
     * @return 回傳向量與x軸的夾角(弧度)
     */
    private double getVectorDegrees(double[] vector) {
        return Math.atan2(vector[1], vector[0]);
    }

    /**
     * 取得當前操作 貼圖相關資訊
     */
    private Action createStickerCurrentAction() {
        return new StickerViewAction(copyStickerViewDataList());
    }

    /**
     * Snapshot action: holds its own list of data entries, and execute rebuilds the outer group's
     * stickers from them.
     */
    class StickerViewAction implements Action {
        private List<StickerView.StickerViewData> dataList = new ArrayList<>();

        public StickerViewAction(List<StickerView.StickerViewData> sourceList) {
            // Copies the entries into a list of its own, so later changes to the source list leave
            // this snapshot as it was; the entries themselves are shared.
            dataList.addAll(sourceList);
        }

        @Override
        public void execute() {
            setStickerViews(dataList);
        }
    }

    public void setActionControllerListener(ActionController.ActionChangeListener l) {
        stickerActionController.setActionChangeListener(l);
    }

    /*單指或多指點下*/
    public interface ActionDownListener {
        void onStickerViewGroupActionDown();
    }

    public void setActionDownListener(ActionDownListener listener) {
        this.listener = listener;
    }
}
