/*
 * Owns the source bitmap, a drawable holding it or its filtered copy stretched to the view bounds,
 * a PaintView and a StickerViewGroup. setImageBitmap and onSizeChanged build that drawable from
 * the source once the view has a size, and setImageFilter replaces it with a GPUImage render of
 * the source. The set*ViewEnable methods choose editorType, and switching to filter or paint
 * clears the sticker selection.
 */
package lib.image.processing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

import lib.image.processing.paint.PaintManager;
import lib.image.processing.paint.PaintView;
import lib.image.processing.sticker.StickerViewGroup;

/**
 * Draws the filtered image, the paint layer and then the stickers on top, and sends touches to
 * whichever editor editorType selects.
 */
public class EditPhotoView extends View {
    private Bitmap originalImageBitmap;
    private BitmapDrawable filteredBitmapDrawable;
    private EditorType editorType;
    private PaintView paintView;
    private GPUImage gpuImage;//濾鏡
    private StickerViewGroup stickerViewGroup;
    public enum EditorType {NONE, FILTER, STICKER, PAINT}

    public EditPhotoView(Context context) {
        super(context);
        init();
    }

    public EditPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        editorType = EditorType.NONE;
        gpuImage = new GPUImage(getContext());
        // Both editors are opened at construction, and the sticker group gets no parent view, so
        // its own invalidate calls are skipped.
        paintView = new PaintView(getContext(), null, null);
        paintView.openEditor();
        stickerViewGroup = new StickerViewGroup(getContext(), null);
        stickerViewGroup.openEditor();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Handles setImageBitmap being called before layout, when it could not build the drawable
        // yet.
        if (filteredBitmapDrawable == null) {
            filteredBitmapDrawable = new BitmapDrawable(getResources(), originalImageBitmap);
        }
        // Bounds follow every size change, so the image is stretched to fill the view whatever its
        // aspect ratio.
        filteredBitmapDrawable.setBounds(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The filtered image is drawn first, then the paint layer, so stickers always cover paint
        // strokes.
        if (filteredBitmapDrawable != null) filteredBitmapDrawable.draw(canvas);
        drawBlurPaint(canvas);
        drawStickerViewGroup(canvas);
    }

    private void drawBlurPaint(Canvas canvas) {
        if (null == paintView) return;
        canvas.save();
        paintView.draw(canvas);
        canvas.restore();
    }

    private void drawStickerViewGroup(Canvas canvas) {
        if (null == stickerViewGroup) return;
        stickerViewGroup.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // FILTER and NONE fall through to View's default handling.
        switch (editorType) {
            case STICKER:
                return stickerViewGroup.onTouchEvent(event);
            case PAINT:
                return paintView.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 開啟濾鏡 關閉貼圖與筆刷
     */
    public void setFilterViewEnable() {
        editorType = EditorType.FILTER;
        // Deselecting hides the selected sticker's handles while another mode is active.
        stickerViewGroup.resetIndex();
    }

    /**
     * 開啟貼圖 關閉濾鏡與筆刷
     */
    public void setStickerViewEnable() {
        editorType = EditorType.STICKER;
    }

    /**
     * 開啟筆刷 關閉濾鏡與貼圖
     */
    public void setPaintViewEnable() {
        editorType = EditorType.PAINT;
        stickerViewGroup.resetIndex();
    }

    /**
     * 設置濾鏡至當前圖片
     *
     * @param gpuImageFilter
     */
    public void setImageFilter(GPUImageFilter gpuImageFilter) {
        // Always filters the untouched source bitmap, so choosing a new filter replaces the
        // previous one rather than stacking on it.
        gpuImage.deleteImage();
        gpuImage.setFilter(gpuImageFilter);
        gpuImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        gpuImage.setImage(originalImageBitmap);
        filteredBitmapDrawable = new BitmapDrawable(getResources(), gpuImage.getBitmapWithFilterApplied());
        // Before layout getWidth and getHeight are 0, and onSizeChanged sets the real bounds
        // later.
        filteredBitmapDrawable.setBounds(0, 0, getWidth(), getHeight());
        invalidate();
    }

    /**
     * 設置原始圖片
     *
     * @param originalimageBitmap
     */
    public void setImageBitmap(Bitmap originalimageBitmap) {
        this.originalImageBitmap = originalimageBitmap;
        // Before layout only the bitmap is kept; onSizeChanged creates the drawable once the size
        // is known.
        if (getHeight() != 0 && getWidth() != 0) {
            filteredBitmapDrawable = new BitmapDrawable(getResources(), originalimageBitmap);
            filteredBitmapDrawable.setBounds(0, 0, getWidth(), getHeight());
            invalidate();
        }
    }

    /**
     * 新增貼圖
     *
     * @param drawableResourceId
     */
    public void addStickerBitmap(int drawableResourceId) {
        stickerViewGroup.addStickerBitmap(drawableResourceId);
    }

    /**
     * 取得編輯後的Bitmap(筆刷混合後)
     */
    public Bitmap getImageBitmap() {
        return paintView.getMixingBitmap();
    }

    /**
     * 取消選中貼圖
     */
    public void clearStickerDecorations() {
        stickerViewGroup.resetIndex();
    }


    /**
     * 清理
     */
    public void recycle() {
        // With no filter applied, the drawable wraps the source bitmap itself, so the isRecycled
        // check below prevents recycling the same bitmap twice.
        if (filteredBitmapDrawable != null && filteredBitmapDrawable.getBitmap() != null && !filteredBitmapDrawable.getBitmap().isRecycled()) {
            filteredBitmapDrawable.getBitmap().recycle();
            filteredBitmapDrawable = null;
        }

        if (originalImageBitmap != null && !originalImageBitmap.isRecycled()) {
            originalImageBitmap.recycle();
            originalImageBitmap = null;
        }

        paintView.recycle();
    }

    /**
     * 設置筆刷大小
     * @param paintSize
     */
    public void setPaintSize(PaintManager.PaintSize paintSize) {
        if (paintView == null) return;
        paintView.setPaintSize(paintSize);

    }

    /**
     * 設置筆刷樣式
     * @param paintStyle
     */
    public void setPaintStyle(PaintManager.PaintStyle paintStyle) {
        if (paintView == null) return;
        paintView.setPaintStyle(paintStyle);
    }
}
