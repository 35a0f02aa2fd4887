/*
 * Models one sticker drawn onto a caller's Canvas: a bitmap drawable whose bounds hold the
 * unrotated, unscaled rectangle, plus a rotation in degrees and a scale factor applied around that
 * rectangle's center. Drawing and every hit area use the same rotate-then-scale transform, so what
 * is drawn matches what the caller tests touches against. The decorations are a white outline, a
 * delete icon on the top-left corner and a rotate/zoom icon on the bottom-right corner, each a
 * 24dp square that stays upright and unscaled. The state can be saved to and restored from
 * StickerViewData.
 */
package lib.image.processing.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.math.BigDecimal;

import lib.image.R;

public class StickerView {
    private static final String TAG = StickerView.class.getSimpleName();

    private Context context;

    /**
     * Kept between 0.5 and 2.5 when set through setScaleFactor.
     */
    private float scaleFactor = 1.0f;
    private static final float SCALE_FACTOR_MAX = 2.5f;
    private static final float SCALE_FACTOR_MIN = 0.5f;


    /**
     * init reads this to load the bitmap, so it must be set before init runs.
     */
    private int stickerResId;

    private BitmapDrawable deleteDrawable;
    private BitmapDrawable dragDrawable;
    private BitmapDrawable stickerBitmapDrawable;
    private Paint stickerRectBoundPaint;
    private float density;
    private float rotation;
    /**
     * A 24dp square template, placed around a corner on demand for both icons and their touch
     * areas.
     */
    private Rect actionRect;

    public StickerView(Context context, int stickerResId) {
        this.context = context;
        this.stickerResId = stickerResId;
        init();
    }

    public StickerView(Context context, StickerViewData stickerViewData) {
        this.context = context;
        // Must come before init so stickerResId is known. The drawable does not exist yet, so its
        // bounds are skipped here and applied on the next line, after init has created it.
        setStickerViewData(stickerViewData);
        init();
        stickerBitmapDrawable.setBounds(stickerViewData.stickerViewRect);
    }

    private void init() {
        density = context.getResources().getDisplayMetrics().density;
        // The resource must be a BitmapDrawable, otherwise the cast throws ClassCastException.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) ContextCompat.getDrawable(context, stickerResId);
        Bitmap stickerBitmap = bitmapDrawable.getBitmap();
        float width = 128 * density;
        // Width is fixed at 128dp and height keeps the bitmap's aspect ratio. At density 2, a
        // 200x100 bitmap gives 256 by 128 pixels, placed at the origin.
        int height = (int) (width * stickerBitmap.getHeight() / stickerBitmap.getWidth());
        Rect bounds = new Rect(0, 0, (int) width, height);
        bitmapDrawable.setBounds(bounds);
        stickerBitmapDrawable = bitmapDrawable;


        stickerRectBoundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        stickerRectBoundPaint.setColor(Color.WHITE);
        stickerRectBoundPaint.setStyle(Paint.Style.STROKE);
        stickerRectBoundPaint.setStrokeWidth(1 * density);

        deleteDrawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.camera_stickers_close_btn);
        deleteDrawable.getPaint().setAntiAlias(true);
        dragDrawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.camera_stickers_rotatingzoom_btn);
        dragDrawable.getPaint().setAntiAlias(true);
        // At density 2 this is 48 by 48 pixels.
        actionRect = new Rect(0, 0, (int) (24 * density), (int) (24 * density));
    }

    public Rect getOriginalStickerRect() {
        // Returns the drawable's own bounds object, so changing it moves the sticker;
        // copyOriginalStickerRect gives a snapshot instead.
        return stickerBitmapDrawable.getBounds();
    }

    public Rect copyOriginalStickerRect() {
        return stickerBitmapDrawable.copyBounds();
    }

    public Rect getOriginalDragAreaRect() {
        Rect rect = stickerBitmapDrawable.copyBounds();
        // The icon square is centered on the untransformed bottom-right corner. With bounds
        // 0,0,256,128 and 48px icons it is 232,104,280,152.
        return getOriginalAreaRect(rect.right, rect.bottom);
    }

    public Rect getOriginalDeleteAreaRect() {
        Rect rect = stickerBitmapDrawable.copyBounds();
        return getOriginalAreaRect(rect.left, rect.top);
    }

    public Path getRotateScaleStickerAreaPath() {
        RectF stickerRectF = new RectF(stickerBitmapDrawable.getBounds());
        float centerX = stickerRectF.centerX();
        float centerY = stickerRectF.centerY();

        Matrix matrix = new Matrix();
        // Rotates, then scales uniformly about the same center, in the same order used for drawing
        // and for the icon positions.
        matrix.setRotate(rotation, centerX, centerY);
        matrix.postScale(scaleFactor, scaleFactor, centerX, centerY);

        // On older platforms the four corners are transformed by hand instead of the Path, which
        // gives the same rotated quadrilateral.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Path path = new Path();
            path.addRect(stickerRectF, Path.Direction.CW);
            path.transform(matrix);
            return path;
        } else {
            float[] pts = new float[]{ // clockwise
                    stickerRectF.left, stickerRectF.top,
                    stickerRectF.right, stickerRectF.top,
                    stickerRectF.right, stickerRectF.bottom,
                    stickerRectF.left, stickerRectF.bottom,
            };
            matrix.mapPoints(pts);
            Path path = new Path();
            path.moveTo(pts[0], pts[1]);
            for (int i = 1; i < 4; ++i) {
                path.lineTo(pts[2 * i], pts[2 * i + 1]);
            }
            path.close();
            return path;
        }
    }

    public Rect getRotateScaleStickerAreaRect() {
        // center, rotate then scale
        RectF dstRectF = new RectF(stickerBitmapDrawable.copyBounds());
        Matrix matrix = new Matrix();

        float centerX = dstRectF.centerX();
        float centerY = dstRectF.centerY();
        matrix.setRotate(rotation, centerX, centerY);
        matrix.postScale(scaleFactor, scaleFactor, centerX, centerY);

        // mapRect yields the axis-aligned box around the rotated rectangle. For example,
        // 0,0,256,128 turned 90 degrees at scale 1 becomes 64,-64,192,192.
        matrix.mapRect(dstRectF);
        Rect ret = new Rect();
        dstRectF.round(ret);
        return ret;
    }


    public Rect getRotateScaleDragAreaRect() {
        Rect rect = stickerBitmapDrawable.copyBounds();
        return getRotateScaleAreaRect(rect.right, rect.bottom);
    }

    public Rect getRotateScaleDeleteAreaRect() {
        Rect rect = stickerBitmapDrawable.copyBounds();
        return getRotateScaleAreaRect(rect.left, rect.top);
    }

    public Rect getRotateScaleDeleteTouchAreaRect() {
        Rect rect = stickerBitmapDrawable.copyBounds();
        Rect ret = getRotateScaleAreaRect(rect.left, rect.top);
        // A negative inset grows the square by 8dp on each side; at density 2 the 48px icon
        // becomes an 80px touch target.
        int dXY = (int) (-1 * 8 * density);
        ret.inset(dXY, dXY);
        return ret;
    }

    public Rect getRotateScaleDragTouchAreaRect() {
        Rect rect = stickerBitmapDrawable.copyBounds();
        Rect ret = getRotateScaleAreaRect(rect.right, rect.bottom);
        int dXY = (int) (-1 * 8 * density);
        ret.inset(dXY, dXY);
        return ret;
    }

    private Rect getOriginalAreaRect(int centerX, int centerY) {
        Rect ret = new Rect(actionRect);
        ret.offsetTo(centerX, centerY);
        // Integer halving truncates, so an odd-sized square sits half a pixel toward the top-left.
        ret.offset(-actionRect.width() / 2, -actionRect.height() / 2);
        return ret;
    }

    /**
     * Only the icon's center goes through the sticker's rotation and scale. The square is then
     * rebuilt at full 24dp around that point, so the icon follows the corner but never turns or
     * shrinks. For example, bounds 0,0,256,128 with rotation 0 and scale 2 map the bottom-right
     * corner 256,128 to 384,192.
     */
    private Rect getRotateScaleAreaRect(int centerX, int centerY) {
        Rect stickerRect = stickerBitmapDrawable.copyBounds();
        Rect ret = new Rect(actionRect);
        ret.offsetTo(centerX, centerY);
        ret.offset(-actionRect.width() / 2, -actionRect.height() / 2);
        RectF rectF = new RectF(ret);


        Matrix matrix = new Matrix();
        float ct_x = stickerRect.exactCenterX();
        float ct_y = stickerRect.exactCenterY();

        matrix.setRotate(rotation, ct_x, ct_y);
        matrix.postScale(scaleFactor, scaleFactor, ct_x, ct_y);

        float[] pts = new float[]{rectF.centerX(), rectF.centerY()};
        matrix.mapPoints(pts);

        // Truncated to whole pixels before the square is rebuilt.
        int lCenterX = (int) pts[0];
        int lCenterY = (int) pts[1];

        int l = lCenterX - actionRect.width() / 2;
        int t = lCenterY - actionRect.height() / 2;
        int r = lCenterX + actionRect.width() / 2;
        int b = lCenterY + actionRect.height() / 2;

        return new Rect(l, t, r, b);
    }


    public void setRotation(float rotation) {
        // The remainder keeps its sign, so values stay strictly between -360 and 360: 370 becomes
        // 10 and -370 becomes -10.
        this.rotation = rotation % 360; // clockwise
    }

    public float getRotation() {
        return rotation;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public void offset(int dx, int dy) {
        // Only the bounds move; rotation and scale stay and now apply around the new center.
        Rect rect = stickerBitmapDrawable.copyBounds();
        rect.offset(dx, dy);
        stickerBitmapDrawable.setBounds(rect);
    }

    public void draw(Canvas canvas) {
        drawStickerView(canvas);
    }

    /**
     * Kept apart from draw so a caller can render the sticker without its outline and icons.
     */
    public void drawDecorations(Canvas canvas) {
        drawStickerAreaBounds(canvas);
        drawDeleteView(canvas);
        drawDragView(canvas);
    }

    private void drawStickerView(Canvas canvas) {
        Rect dstRect = stickerBitmapDrawable.copyBounds();
        float ct_x = dstRect.exactCenterX();
        float ct_y = dstRect.exactCenterY();
        // Saving and restoring keeps the rotation and scale from reaching anything drawn after the
        // sticker.
        canvas.save();
        canvas.rotate(rotation, ct_x, ct_y);
        canvas.scale(scaleFactor, scaleFactor, ct_x, ct_y);
        stickerBitmapDrawable.draw(canvas);
        canvas.restore();
    }

    private void drawStickerAreaBounds(Canvas canvas) {
        canvas.drawPath(getRotateScaleStickerAreaPath(), stickerRectBoundPaint);
    }

    private void drawDeleteView(Canvas canvas) {
        // The bounds are recomputed on every draw from the current rotation, scale and position.
        deleteDrawable.setBounds(getRotateScaleDeleteAreaRect());
        deleteDrawable.draw(canvas);
    }

    private void drawDragView(Canvas canvas) {
        dragDrawable.setBounds(getRotateScaleDragAreaRect());
        dragDrawable.draw(canvas);
    }

    public void setScaleFactor(float scaleFactor) {
        // Out-of-range values are clamped: 3.0 becomes 2.5 and 0.2 becomes 0.5.
        if (scaleFactor > SCALE_FACTOR_MAX) {
            scaleFactor = SCALE_FACTOR_MAX;
        } else if (scaleFactor < SCALE_FACTOR_MIN) {
            scaleFactor = SCALE_FACTOR_MIN;
        }
        this.scaleFactor = scaleFactor;
    }

    public void setStickerViewData(StickerViewData stickerViewData) {
        this.stickerResId = stickerViewData.stickerResId;
        // The drawable is null only while the constructor taking StickerViewData runs, before init
        // has built it. The resource id is stored here, but only init loads the bitmap from it.
        if (stickerBitmapDrawable != null) {
            this.stickerBitmapDrawable.setBounds(stickerViewData.stickerViewRect);
        }
        this.rotation = stickerViewData.rotation;
        // Assigned as given, without the clamp that setScaleFactor applies.
        this.scaleFactor = stickerViewData.scaleFactor;
    }

    public StickerViewData copyStickerViewData() {
        // Uses a copy of the bounds so later moves do not change the saved data.
        return new StickerViewData(stickerResId, copyOriginalStickerRect(), rotation, scaleFactor);
    }

    public BitmapDrawable getStickerBitmapDrawable() {
        return stickerBitmapDrawable;
    }

    /**
     * Snapshot of a sticker's state (resource id, untransformed rectangle, rotation and scale),
     * used to rebuild or restore a StickerView.
     */
    public static class StickerViewData {
        private int stickerResId;
        private Rect stickerViewRect;
        private float rotation;
        private float scaleFactor;

        public StickerViewData(
                int stickerResId,
                Rect stickerViewRect,
                float rotation,
                float scaleFactor
        ) {
            this.stickerResId = stickerResId;
            this.stickerViewRect = stickerViewRect;
            this.rotation = rotation;
            this.scaleFactor = scaleFactor;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof StickerViewData)) {
                return false;
            }
            StickerViewData stickerViewData = (StickerViewData) obj;
            if (stickerResId != stickerViewData.stickerResId) {
                return false;
            }
            // A BigDecimal built from a float holds its exact value, so 0.0 and -0.0 match. A NaN
            // or infinite value makes the constructor throw NumberFormatException.
            if (!(new BigDecimal(rotation).equals(new BigDecimal(stickerViewData.rotation)))) {
                return false;
            }
            if (!(new BigDecimal(scaleFactor).equals(new BigDecimal(stickerViewData.scaleFactor)))) {
                return false;
            }
            if (!stickerViewRect.equals(stickerViewData.stickerViewRect)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StickerView)) {
            return false;
        }
        StickerView stickerView = (StickerView) obj;
        // BitmapDrawable does not override equals, so this passes only when both refer to the same
        // drawable object.
        if (!stickerBitmapDrawable.equals(stickerView.getStickerBitmapDrawable())) {
            return false;
        }
        if (stickerResId != stickerView.stickerResId) {
            return false;
        }
        if (!(new BigDecimal(rotation).equals(new BigDecimal(stickerView.rotation)))) {
            return false;
        }
        if (!(new BigDecimal(scaleFactor).equals(new BigDecimal(stickerView.scaleFactor)))) {
            return false;
        }
        if (!getOriginalStickerRect().equals(stickerView.getOriginalStickerRect())) {
            return false;
        }
        return true;
    }
}
