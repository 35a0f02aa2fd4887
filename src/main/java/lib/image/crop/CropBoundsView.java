/*
 * Draws a crop overlay for a parent view: a translucent dark layer with a clear hole over the crop
 * rectangle or a centered circle, plus an outline and rule-of-thirds grid. The layer is painted
 * once into an offscreen bitmap at construction and copied onto the parent's canvas by draw. The
 * toggles change flags and, where needed, repaint that bitmap and invalidate the parent so it
 * redraws.
 */
package lib.image.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

public class CropBoundsView {

  /**
   * A straight segment in view coordinates, used for the grid.
   */
  class Line {

    float startX;
    float startY;
    float endX;

    float endY;

    public Line(float startX, float startY, float endX, float endY) {
      this.startX = startX;
      this.startY = startY;
      this.endX = endX;
      this.endY = endY;
    }

    public void drawLine(Canvas canvas, Paint mainPaint) {
      canvas.drawLine(startX, startY, endX, endY, mainPaint);
    }
  }

  private Context context;
  private Rect cropRect;
  private Paint whiteRectPaint;
  /**
   * Chooses a circular hole instead of the rectangle; read only when the overlay is painted, so
   * setting it shows on the next repaint.
   */
  private boolean isShowShapeIconColorFilter = false;

  private Line[] lines;
  private boolean isShowLines = true;
  private boolean isShowDarkFilter = true;

  private View parentView;
  private int viewWidth;
  private int viewHeight;
  private Bitmap mixedBitmap;
  private Canvas mixedCanvas;

  private Paint iconPaint;
  private int padding;

  /**
   * @param context
   * @param parentView  view to invalidate; when null the screen size is used
   * @param viewWidth
   * @param viewHeight
   * @param cropRect    the frame of the crop bounds
   */
  public CropBoundsView(Context context, View parentView, int viewWidth, int viewHeight, Rect cropRect) {
    this.context = context;
    this.parentView = parentView;
    this.viewWidth = viewWidth;
    this.viewHeight = viewHeight;
    this.cropRect = cropRect;
    init();
  }

  private void init() {
    mixedBitmap = null;
    initWhiteRectPaint();
    prepareMixedBitmap();
  }

  private void initWhiteRectPaint() {
    whiteRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    whiteRectPaint.setColor(Color.WHITE);
    whiteRectPaint.setStrokeWidth(0);
    whiteRectPaint.setStyle(Paint.Style.STROKE);
  }

  private void prepareMixedBitmap() {
    // Without a parent view the bitmap covers the whole display instead of the given view size.
    if (parentView == null) {
      DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
      prepareMixedBitmap(displayMetrics.widthPixels, displayMetrics.heightPixels);
    } else {
      prepareMixedBitmap(viewWidth, viewHeight);
    }
  }

  /**
   * init the dark background bitmap ,and crop rect build iconPaint.
   *
   * @param width  the width of the bitmap
   * @param height the height of the bitmap
   */
  private void prepareMixedBitmap(int width, int height) {
    float screenDensity = context.getResources().getDisplayMetrics().density;
    // Inset of 8 dp, e.g. 24 pixels at density 3.
    padding = (int) (8 * screenDensity);
    mixedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    mixedCanvas = new Canvas(mixedBitmap);
    mixedCanvas.drawColor(0x77000000);
    iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    iconPaint.setColor(Color.TRANSPARENT);
    // CLEAR mode wipes the pixels it touches, so shapes drawn with this paint cut see-through
    // holes in the dark layer.
    iconPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    if (isShowShapeIconColorFilter) {
      // Circle centered in the bitmap, radius half the shorter side minus padding: 1080 by 1920 at
      // density 3 gives 540 minus 24, so 516.
      mixedCanvas.drawCircle(width / 2, height / 2, Math.min(width, height) / 2 - padding, iconPaint);
    } else {
      mixedCanvas.drawRect(cropRect, iconPaint);
    }

    if (isShowLines) {
      int cropWidth = cropRect.width();
      int cropHeight = cropRect.height();
      lines = new Line[4];
      // Lines at one and two thirds of the crop width and height; a crop from x 0 to 300 gets
      // vertical lines at 100 and 200.
      lines[0] = new Line(cropRect.left + cropWidth * 1.f / 3, cropRect.top, cropRect.left + cropWidth * 1.f / 3, cropRect.bottom);
      lines[1] = new Line(cropRect.left + cropWidth * 2.f / 3, cropRect.top, cropRect.left + cropWidth * 2.f / 3, cropRect.bottom);
      lines[2] = new Line(cropRect.left, cropRect.top + cropHeight * 1.f / 3, cropRect.right, cropRect.top + cropHeight * 1.f / 3);
      lines[3] = new Line(cropRect.left, cropRect.top + cropHeight * 2.f / 3, cropRect.right, cropRect.top + cropHeight * 2.f / 3);
    }
  }

  public void draw(Canvas canvas) {
    // The outline and grid go on top of the overlay and appear only while lines are shown.
    canvas.drawBitmap(mixedBitmap, 0, 0, null);
    if (isShowLines) {
      canvas.drawRect(cropRect, whiteRectPaint);
      for (Line line : lines) {
        line.drawLine(canvas, whiteRectPaint);
      }
    }
  }

  public Rect getCropRect() {
    return cropRect;
  }

  public void setIsShowShapeIconColorFilter(boolean isShowShapeIconColorFilter) {
    this.isShowShapeIconColorFilter = isShowShapeIconColorFilter;
  }

  public void setIsShowLines(boolean isShowLines) {
    if (this.isShowLines == isShowLines) {
      return;
    }
    this.isShowLines = isShowLines;
    if (parentView != null) {
      parentView.invalidate();
    }
  }

  public void setShowDarkFilter(boolean isShowDarkFilter) {
    if (this.isShowDarkFilter == isShowDarkFilter) {
      return;
    }
    this.isShowDarkFilter = isShowDarkFilter;
    if (isShowDarkFilter) {
      // Old pixels are cleared first because a translucent fill over the existing layer would
      // darken it further; the off state fills solid black instead.
      mixedCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
      mixedCanvas.drawColor(0x77000000);
    } else {
      mixedCanvas.drawColor(Color.BLACK);
    }
    // The hole must be punched again after refilling; the circle here uses display metrics, not
    // the view size.
    if (isShowShapeIconColorFilter) {
      DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
      int width = displayMetrics.widthPixels;
      int height = displayMetrics.heightPixels;
      float screenDensity = displayMetrics.density;
      padding = (int) (8 * screenDensity);
      mixedCanvas.drawCircle(width / 2, height / 2, Math.min(width, height) / 2 - padding,
        iconPaint);
    } else {
      mixedCanvas.drawRect(cropRect, iconPaint);
    }
    if (parentView != null) {
      parentView.invalidate();
    }
  }

  public void setPadding(int padding) {
    this.padding = padding;
    setShowDarkFilter(isShowDarkFilter);
  }
}
