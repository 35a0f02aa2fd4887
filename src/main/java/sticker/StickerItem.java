/*
 * Holds one sticker: a bitmap drawable whose bounds give its unrotated position and size, plus a
 * rotation and a uniform scale applied around the bounds' center. The same center-pivoted
 * rotate-and-scale transform is rebuilt in drawImage, computeHandleRect, getBorderPath and
 * getRotatedRect, so the image, border, delete and scale handles and hit areas line up. ItemState
 * snapshots resource id, bounds, rotation and scale. toState and restore convert between an item
 * and a state, and the state constructor rebuilds a full item from one.
 */
package sticker;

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
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.math.BigDecimal;

import app.res.ResIdGroupB;

public class StickerItem {

    private Context context;
    private int resId;
    /**
     * Its bounds are the untransformed rectangle; translate shifts them, while rotation and scale
     * never change them.
     */
    private BitmapDrawable drawable;
    private Paint borderPaint;
    private BitmapDrawable scaleIcon, deleteIcon;
    private float rotation = 0;
    private Rect baseRect;
    private float density;
    private float scale = 1;

    public StickerItem(Context context, int resId)
    {
        this.context = context;
        this.resId = resId;
        init();
    }

    /**
     * restore must run first because init loads the bitmap for the resId that restore sets; the
     * saved bounds then replace init's default size.
     */
    public StickerItem(Context context, ItemState state)
    {
        this.context = context;
        restore(state);
        init();
        drawable.setBounds(ItemState.getBounds(state));
    }

    private void init()
    {
        density = context.getResources().getDisplayMetrics().density;
        BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(context, resId);
        Bitmap bitmap = drawable.getBitmap();
        // Width is 128 dp and height keeps the bitmap's aspect ratio: for density 2 and a 200×100
        // bitmap the bounds become (0, 0, 256, 128).
        float newWidth = 128 * density;
        float newHeight = newWidth * bitmap.getHeight() / bitmap.getWidth();
        int heightInt = (int) newHeight;
        Rect rect = new Rect(0, 0, (int) newWidth, heightInt);
        drawable.setBounds(rect);
        this.drawable = drawable;
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1 * density);
        Drawable dDeleteIcon = context.getResources().getDrawable(ResIdGroupB.secondResId);
        this.deleteIcon = (BitmapDrawable) dDeleteIcon;
        this.deleteIcon.getPaint().setAntiAlias(true);
        Drawable dScaleIcon = context.getResources().getDrawable(ResIdGroupB.thirdResId);
        this.scaleIcon = (BitmapDrawable) dScaleIcon;
        this.scaleIcon.getPaint().setAntiAlias(true);
        // Both handles use this 24 dp square, which is 48 px at density 2.
        baseRect = new Rect(0, 0, (int) (density * 24), (int) (density * 24));
    }

    public Rect getBounds()
    {
        return drawable.copyBounds();
    }

    /**
     * getBounds supplies a fresh copy, so later translate calls do not alter the snapshot.
     */
    public ItemState toState()
    {
        return new ItemState(this.resId, getBounds(), rotation, scale);
    }

    public void draw(Canvas canvas) {
        drawImage(canvas);
    }

    /**
     * The canvas is not transformed here; each piece computes its own transformed position, so the
     * border turns with the sticker while the handles stay upright squares at the moved corners.
     */
    public void drawControls(Canvas canvas)
    {
        drawBorder(canvas);
        drawDeleteIcon(canvas);
        drawScaleIcon(canvas);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof StickerItem == false) {
            return false;
        }
        StickerItem item = (StickerItem) o;
        boolean drawableEquals = this.drawable.equals(item.getDrawable2());
        if (drawableEquals == false) {
            return false;
        }
        if (resId != item.resId) {
            return false;
        }
        BigDecimal rotation1 = new BigDecimal(rotation);
        BigDecimal rotation2 = new BigDecimal(item.rotation);
        if (rotation1.equals(rotation2) == false) {
            return false;
        }
        BigDecimal scale1 = new BigDecimal(scale);
        BigDecimal scale2 = new BigDecimal(item.scale);
        if (scale1.equals(scale2) == false) {
            return false;
        }
        Rect bounds = getRawBounds();
        Rect bounds2 = item.getRawBounds();
        if (bounds.equals(bounds2) == false) {
            return false;
        }
        return true;
    }

    /**
     * Unlike getBounds, this returns the drawable's own Rect rather than a copy.
     */
    public Rect getRawBounds()
    {
        return drawable.getBounds();
    }

    private void drawDeleteIcon(Canvas canvas) {
        Rect bounds = getDeleteRect();
        deleteIcon.setBounds(bounds);
        deleteIcon.draw(canvas);
    }

    private void drawScaleIcon(Canvas canvas) {
        Rect bounds = getScaleRect();
        Drawable drawable = this.scaleIcon;
        drawable.setBounds(bounds);
        drawable.draw(canvas);
    }

    public Rect getDeleteRect()
    {
        Rect rect = drawable.copyBounds();
        int x = rect.left;
        int y = rect.top;
        return computeHandleRect(x, y);
    }

    /**
     * The handle square grows by 8 dp on every side, giving a 40 dp touch target (80 px at density
     * 2) around the 24 dp icon.
     */
    public Rect getDeleteHitRect() {
        Rect targetRect = drawable.copyBounds();
        int x = targetRect.left;
        int y = targetRect.top;
        Rect rect = computeHandleRect(x, y);
        rect.inset((int)(density * -8), (int)(density * -8));
        return rect;
    }

    public Rect getScaleRect()
    {
        // Anchored at the bottom-right corner, while the delete handle uses the top-left.
        Rect rawBounds = drawable.copyBounds();
        int x = rawBounds.right;
        int y = rawBounds.bottom;
        return computeHandleRect(x, y);
    }

    public Rect getScaleHitRect() {
        Rect rectF = drawable.copyBounds();
        int x = rectF.right;
        int y = rectF.bottom;
        Rect rect = computeHandleRect(x, y);
        rect.inset((int)(density * -8), (int)(density * -8));
        return rect;
    }

    private void drawImage(Canvas canvas)
    {
        Rect bounds = drawable.copyBounds();
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        canvas.save();
        // Both steps pivot on the untransformed center, and the scale is uniform about that same
        // point, so their order does not change the result.
        canvas.rotate(rotation, cx, cy);
        canvas.scale(scale, scale, cx, cy);
        drawable.draw(canvas);
        canvas.restore();
    }

    private void drawBorder(Canvas canvas) {
        Path path = getBorderPath();
        canvas.drawPath(path, borderPaint);
    }

    // Places a handle centered on the given corner after applying the sticker's rotation and scale
    private Rect computeHandleRect(int x, int y)
    {
        Rect bounds = drawable.copyBounds();
        Rect rect = new Rect(baseRect);
        rect.offsetTo(x, y);
        int w = baseRect.width();
        int h = baseRect.height();
        rect.offset(-w / 2, -h / 2);
        RectF rectF = new RectF(rect);
        Matrix matrix = new Matrix();
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        matrix.setRotate(rotation, cx, cy);
        matrix.postScale(scale, scale, cx, cy);
        float[] originalPoints = new float[2];
        originalPoints[0] = rectF.centerX();
        originalPoints[1] = rectF.centerY();
        float[] pointsOut = new float[2];
        // Only the center point is mapped, and a fresh base-size square is built around it, so
        // handles keep their size under scaling. Example: for bounds (0, 0, 200, 100), rotation 90
        // and scale 1, the corner (200, 100) turns about (100, 50) to (50, 150).
        matrix.mapPoints(pointsOut, originalPoints);
        int x1 = (int)pointsOut[0];
        int y1 = (int)pointsOut[1];
        int left = x1 - baseRect.width() / 2;
        int top = y1 - baseRect.height() / 2;
        int right = x1 + baseRect.width() / 2;
        int bottom = y1 + baseRect.height() / 2;
        return new Rect(left, top, right, bottom);
    }

    public Path getBorderPath()
    {
        // This exact rotated and scaled outline is drawn as the border and is also turned into a
        // Region for hit tests.
        RectF rectF = new RectF(drawable.getBounds());
        float cx = rectF.centerX();
        float cy = rectF.centerY();
        Matrix matrix = new Matrix();
        matrix.setRotate(rotation, cx, cy);
        matrix.postScale(scale, scale, cx, cy);
        Path path = new Path();
        path.addRect(rectF, Path.Direction.CW);
        path.transform(matrix);
        return path;
    }

    public Rect getRotatedRect()
    {
        // mapRect gives the axis-aligned box around the transformed corners, so a 200×100 sticker
        // at 90 degrees yields a 100×200 box. round then moves each edge to the nearest integer.
        RectF rectF = new RectF(drawable.copyBounds());
        Matrix matrix = new Matrix();
        float cx = rectF.centerX();
        float cy = rectF.centerY();
        matrix.setRotate(rotation, cx, cy);
        matrix.postScale(scale, scale, cx, cy);
        matrix.mapRect(rectF);
        Rect result = new Rect();
        rectF.round(result);
        return result;
    }

    public BitmapDrawable getDrawable2()
    {
        return drawable;
    }

    public void translate(int dx, int dy)
    {
        Rect bounds = drawable.copyBounds();
        bounds.offset(dx, dy);
        drawable.setBounds(bounds);
    }

    public void setRotation(float rotation)
    {
        // Java's remainder keeps the sign, so 450 becomes 90 and -370 becomes -10.
        this.rotation = rotation % 360;
    }

    public void setScale(float scale) {
        // Clamped to 0.5–2.5: a request of 3.0 stores 2.5, and 0.2 stores 0.5.
        if (scale > 2.5F) {
          this.scale = 2.5F;
        }
        else if (scale < 0.5F)  {
            this.scale = 0.5F;
        }
        else this.scale = scale;
    }

    public void restore(ItemState state)
    {
        this.resId = ItemState.getResId(state);
        // From the state constructor the drawable is still null, so only the fields are set here.
        if (drawable != null) {
            drawable.setBounds(ItemState.getBounds(state));
        }
        this.rotation = ItemState.getRotation(state);
        this.scale = ItemState.getScale(state);
    }

    /**
     * Value snapshot of one sticker. bounds keeps the Rect passed in, and equals compares all four
     * fields with the same exact float rule as StickerItem.equals.
     */
    public static class ItemState
    {

        private int resId;
        private Rect bounds;
        private float rotation;
        private float scale;

        public ItemState(int resId, Rect bounds, float rotation, float scale)
        {
            this.resId = resId;
            this.bounds = bounds;
            this.rotation = rotation;
            this.scale = scale;
        }

        static float getRotation(ItemState state)
        {
            return state.rotation;
        }

        static float getScale(ItemState state)
        {
            return state.scale;
        }

        static int getResId(ItemState state)
        {
            return state.resId;
        }

        static Rect getBounds(ItemState state)
        {
            return state.bounds;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof ItemState == false) {
                return false;
            }
            ItemState state = (ItemState) o;
            if (resId != state.resId) {
                return false;
            }
            BigDecimal rotation1 = new BigDecimal(rotation);
            BigDecimal rotation2 = new BigDecimal(state.rotation);
            if (rotation1.equals(rotation2) == false) {
                return false;
            }
            BigDecimal scale1 = new BigDecimal(scale);
            BigDecimal scale2 = new BigDecimal(state.scale);
            if (scale1.equals(scale2) == false) {
                return false;
            }
            if (bounds.equals(state.bounds) == false) {
                return false;
            }
            return true;
        }
    }

}
