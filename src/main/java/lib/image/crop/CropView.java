/*
 * Shows a bitmap as a BitmapDrawable whose bounds are panned and zoomed under a fixed crop
 * rectangle, with paint, sticker and CropOverlay layers drawn on top. onSizeChanged derives
 * cropRect from the view size and scales the image to cover it. Pan and pinch callbacks from
 * CropGestureHandler move and scale the drawable bounds, pushing them back so they keep covering
 * cropRect. Rotation is a canvas rotation about the view centre, animated for display, and the
 * crop methods replay that rotation and the crop offset on an offscreen canvas sized to cropRect.
 * editorType decides whether touches go to stickers, painting or pan/zoom, and setBeautyEffects
 * runs a GPUImage BeautyFilter and posts the result back through setImageBitmap.
 */
package lib.image.crop;

import sticker.StickerManager;

import overlay.CropOverlay;

import filter.BeautyFilter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import lib.image.processing.paint.PaintView;
import lib.image.processing.paint.PaintManager;

public class CropView extends View implements CropGestureHandler.GestureListener {
  /**
   * Upper limit for zoomLevel, enforced in zoom.
   */
  private static final float MAX_ZOOM_SCALE = 3.0F;

  /**
   * Product of every scale factor zoom has applied, starting at 1.
   */
  private float zoomLevel = 1.0F;

  // beauty effects use begin
  private GPUImage gpuImage;
  private BeautyFilter filter;
  /**
   * originalBitmap is the last bitmap given to setImageBitmap; filterSourceBitmap is what the
   * beauty filter reads, set from originalBitmap on first use or reset.
   */
  private Bitmap originalBitmap, filterSourceBitmap;
  private float beautyEffectsValue = 0.0F;
  // beauty effects use end
  private CropType cropType = CropType.SQUARE;
  private int viewWidth;
  private int viewHeight;
  private Rect cropRect;
  private CropOverlay cropOverlay;
  private Canvas cropCanvas;
  private CropGestureHandler gestureHandler;
  private boolean gestureEnabled;
  private BitmapDrawable imageDrawable, originalDrawable;
  private float density;
  /**
   * currentRotation is the animated angle onDraw uses; targetRotation is the final angle the crop
   * methods use.
   */
  private float currentRotation, targetRotation;
  /**
   * Offscreen buffer and its canvas, created on the first crop call and reused while not recycled.
   */
  private Bitmap croppedBitmap;
  private PaintView paintLayer;
  private StickerManager stickerLayer;
  private EditorType editorType;

  public CropView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    init();
  }

  /**
   * Counts the sides of rect lying on or inside the matching side of rect2; image (20,0,200,100)
   * against crop (10,10,90,90) gives 1, only the left side.
   */
  private int countInsideEdges(Rect rect, Rect rect2) {
    int i = rect.left - rect2.left >= 0 ? 1 : 0;
    if (rect.top - rect2.top >= 0) {
      i++;
    }
    if (rect.right - rect2.right <= 0) {
      i++;
    }
    if (rect.bottom - rect2.bottom <= 0) {
      i++;
    }
    return i;
  }

  private void drawPaintLayer(Canvas canvas) {
    if (paintLayer == null) {
      return;
    }
    canvas.save();
    paintLayer.draw(canvas);
    canvas.restore();
  }

  private void drawStickerLayer(Canvas canvas) {
    if (stickerLayer == null) {
      return;
    }
    stickerLayer.drawStickers(canvas);
  }

  private void init() {
    editorType = EditorType.CROP;
    density = getResources().getDisplayMetrics().density;
    gestureHandler = new CropGestureHandler(getContext(), this);
    stickerLayer = new StickerManager(getContext(), this);
    stickerLayer.startEditing();
    paintLayer = new PaintView(getContext(), this, null);
    paintLayer.openEditor();
  }

  private boolean isHorizontallyInside(Rect rect, Rect rect2) {
    return rect.left - rect2.left >= 0 && rect.right - rect2.right <= 0;
  }

  private boolean isVerticallyInside(Rect rect, Rect rect2) {
    return rect.top - rect2.top >= 0 && rect.bottom - rect2.bottom <= 0;
  }

  /**
   * True when three or more sides are inside, or both sides on one axis are; zoom refuses to
   * shrink in that case.
   */
  private boolean isWithinBounds(Rect rect, Rect rect2) {
    return countInsideEdges(rect, rect2) >= 3 || isHorizontallyInside(rect, rect2) || isVerticallyInside(rect, rect2);
  }

  /**
   * Moves rect so that each side lying inside rect2 lines up with rect2's matching side, checked
   * left, top, right, bottom; image (20,0,220,200) with crop (10,10,190,190) becomes
   * (10,0,210,200). When both sides of an axis are inside, the later check decides the final
   * position.
   */
  private Rect shiftInside(Rect rect, Rect rect2) {
    if (rect.left - rect2.left >= 0) {
      rect.offsetTo(rect2.left, rect.top);
    }
    if (rect.top - rect2.top >= 0) {
      rect.offsetTo(rect.left, rect2.top);
    }
    if (rect.right - rect2.right <= 0) {
      rect.offset(rect2.right - rect.right, 0);
    }
    if (rect.bottom - rect2.bottom <= 0) {
      rect.offset(0, rect2.bottom - rect.bottom);
    }
    return rect;
  }

  /**
   * Scales rect about its own centre by the larger ratio of centre-to-rect2-edge distance over
   * rect's half width or half height; rect (50,50,150,150) against (0,0,200,200) gives ratio 2 and
   * becomes (0,0,200,200). The result is exact when both share a centre.
   */
  private Rect scaleToFit(Rect rect, Rect rect2) {
    float centerX = (rect.centerX() - rect2.left * 1.0F) / (rect.centerX() - rect.left);
    float centerY = (rect.centerY() - rect2.top * 1.0F) / (rect.centerY() - rect.top);
    Matrix matrix = new Matrix();
    matrix.setScale(Math.max(centerX, centerY), Math.max(centerX, centerY), rect.centerX(), rect.centerY());
    RectF rectF = new RectF(rect);
    matrix.mapRect(rectF);
    rectF.round(rect);

    return rect;
  }

  /**
   * Rebuilds cropRect from the view size and crop type, recentres the image at its natural size
   * and rescales it to cover cropRect; the overlay is recreated for the new rectangle. For crop
   * types other than SQUARE and NONE, cropRect keeps its previous value.
   */
  private void updateCropRect() {
    // Margins are 16 dp at the sides and 86 dp at top and bottom, converted with the display
    // density.
    int sideMargin = (int) (16.0F * density);
    int verticalMargin = (int) (86.0F * density);
    int width = Math.min(viewWidth, viewHeight) - sideMargin * 2;
    int height = viewHeight - verticalMargin * 2;
    // Square side is the shorter view side minus both side margins, centred along the longer side;
    // 1080x1920 at density 3 gives side 984 and rect (48,468,1032,1452).
    if (cropType == CropType.SQUARE) {
      cropRect = new Rect(sideMargin, (Math.max(viewWidth, viewHeight) - width) / 2, sideMargin + width, (Math.max(viewWidth, viewHeight) + width) / 2);
    } else if (cropType == CropType.NONE) {
      // 依圖片比例計算裁切框，超出可用高度時等比縮小
      float bitmapWidth = imageDrawable.getBitmap().getWidth() * 1.0F;
      float cropWidth = width;
      // Height the bitmap would have at the crop width; a 960x1280 bitmap at width 984 gives 1312.
      int fittedHeight = (int) (imageDrawable.getBitmap().getHeight() / (bitmapWidth / (cropWidth * 1.0F)));
      int fittedTop = (viewHeight - fittedHeight) / 2;
      // Too tall for the view minus one vertical margin, the rectangle is shrunk so its height
      // equals the view height minus both margins, keeping the bitmap's aspect ratio and centred
      // both ways; otherwise it spans the full crop width centred vertically, e.g.
      // (48,304,1032,1616) for 1312 in a 1920 view.
      if (fittedHeight > viewHeight - verticalMargin) {
        float scaledHeight = fittedHeight;
        float shrinkFactor = scaledHeight * 1.0F / (height * 1.0F);
        int shrunkHeight = (int) (scaledHeight / shrinkFactor);
        int shrunkTop = (viewHeight - shrunkHeight) / 2;
        int shrunkWidth = (int) (cropWidth / shrinkFactor);
        int shrunkLeft = (viewWidth - shrunkWidth) / 2;
        cropRect = new Rect(shrunkLeft, (viewHeight - shrunkHeight) / 2, shrunkWidth + shrunkLeft, shrunkHeight + shrunkTop);
      } else {
        cropRect = new Rect(sideMargin, (viewHeight - fittedHeight) / 2, width + sideMargin, fittedHeight + fittedTop);
      }
    }
    paintLayer.setCropRect(cropRect);
    // Resets the image to its natural size centred on the view before scaleToFit enlarges or
    // shrinks it to cover cropRect.
    if (imageDrawable != null) {
      imageDrawable.setBounds(0, 0, imageDrawable.getBitmap().getWidth(), imageDrawable.getBitmap().getHeight());

      Rect rect = imageDrawable.copyBounds();
      rect.offset(viewWidth / 2 - imageDrawable.getBounds().centerX(), viewHeight / 2 - imageDrawable.getBounds().centerY());

      scaleToFit(rect, cropRect);
      imageDrawable.setBounds(rect);
    }
    cropOverlay = new CropOverlay(getContext(), this, viewWidth, viewHeight, cropRect);
  }

  /**
   * Distances are negated because GestureDetector reports previous minus current position, so the
   * image follows the finger.
   */
  @Override
  public void onScroll2(float distanceX, float distanceY) {
    translateImage((int) -distanceX, (int) -distanceY);
  }

  @Override
  public void onScale2(float scaleFactor, float focusX, float focusY) {
    zoom(scaleFactor, focusX, focusY);
  }

  @Override
  public void onScaleEnd2() {
  }

  public void setStickerIndex(int picId) {
    stickerLayer.addSticker(picId);
  }

  /**
   * Renders the crop area into the shared buffer: painted result if a mixing bitmap exists,
   * otherwise the displayed image, then stickers, after clearing the sticker selection.
   */
  public Bitmap cropFixedSizeSquareImage(int fixPixel) {
    int min = Math.min(imageDrawable.getBitmap().getWidth(), imageDrawable.getBitmap().getHeight());
    if (this.croppedBitmap == null || this.croppedBitmap.isRecycled()) {
      int width = cropRect.width();
      int height = cropRect.height();
      this.croppedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      this.cropCanvas = new Canvas(this.croppedBitmap);
    }
    Log.d("crop", "cropFixedSizeSquareImage cropRect = " + cropRect);
    // 繪製對應 cropRect 大小矩形區域內的 Bitmap
    this.cropCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    // Moving by minus cropRect's origin puts the crop's top-left corner at the buffer's origin,
    // and the rotation about the view centre matches what onDraw shows.
    this.cropCanvas.translate(-cropRect.left, -cropRect.top);
    this.cropCanvas.rotate(targetRotation, getWidth() / 2, getHeight() / 2);
    if (paintLayer.getMixingBitmap() != null && !paintLayer.getMixingBitmap().isRecycled()) {
      BitmapDrawable paintDrawable = new BitmapDrawable(paintLayer.getMixingBitmap());
      paintDrawable.setBounds(imageDrawable.getBounds());
      paintDrawable.draw(this.cropCanvas);
    } else {
      imageDrawable.draw(this.cropCanvas);
    }
    stickerLayer.clearSelection();
    drawStickerLayer(this.cropCanvas);
    this.cropCanvas.save();
    this.cropCanvas.restore();
    return Bitmap.createScaledBitmap(this.croppedBitmap, cropRect.width(), cropRect.height(), false);
  }


  /**
   * Same rendering as onDraw limited to cropRect, without paint or sticker layers; save and
   * restore return the buffer canvas to identity for the next call.
   */
  public Bitmap getCroppedImage(boolean b) {
    int min = Math.min(imageDrawable.getBitmap().getWidth(), imageDrawable.getBitmap().getHeight());
    if (this.croppedBitmap == null || this.croppedBitmap.isRecycled()) {
      this.croppedBitmap = Bitmap.createBitmap(cropRect.width(), cropRect.height(), Bitmap.Config.ARGB_8888);
      this.cropCanvas = new Canvas(this.croppedBitmap);
    }

    this.cropCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    this.cropCanvas.save();
    this.cropCanvas.translate(-cropRect.left, -cropRect.top);
    this.cropCanvas.rotate(targetRotation, getWidth() / 2, getHeight() / 2);

    imageDrawable.draw(cropCanvas);
    this.cropCanvas.restore();

    // With false the caller receives the shared buffer itself, which later crop calls clear and
    // redraw.
    if (b) {
      return Bitmap.createScaledBitmap(croppedBitmap, cropRect.width(), cropRect.height(), false);
    }
    return croppedBitmap;
  }

  public float getBeautyEffectsValue() {
    return beautyEffectsValue;
  }

  /**
   * Shorter bitmap side divided by zoomLevel; 960x1280 at zoom 2 gives 480.
   */
  public int getCropPhotoRealHeight() {
    return (int) (((float) Math.min(imageDrawable.getBitmap().getWidth(), imageDrawable.getBitmap().getHeight())) / zoomLevel);
  }

  public int getCropPhotoRealWidth() {
    return (int) (((float) Math.min(imageDrawable.getBitmap().getWidth(), imageDrawable.getBitmap().getHeight())) / zoomLevel);
  }

  /**
   * Like getCroppedImage but draws originalBitmap, or the paint mixing bitmap when present, so
   * filter output is left out.
   */
  public Bitmap getCroppedOriginalImage(boolean scaleToOriginalSize) {
    int min = (int) (((float) Math.min(imageDrawable.getBitmap().getWidth(), imageDrawable.getBitmap().getHeight())) / zoomLevel);
    if (this.croppedBitmap == null || this.croppedBitmap.isRecycled()) {
      this.croppedBitmap = Bitmap.createBitmap(cropRect.width(), cropRect.height(), Bitmap.Config.ARGB_8888);
      this.cropCanvas = new Canvas(this.croppedBitmap);
    }
    this.cropCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    this.cropCanvas.save();
    this.cropCanvas.translate(-cropRect.left, -cropRect.top);
    this.cropCanvas.rotate(targetRotation, getWidth() / 2, getHeight() / 2);
    if (paintLayer.getMixingBitmap() != null && !paintLayer.getMixingBitmap().isRecycled()) {
      BitmapDrawable paintDrawable = new BitmapDrawable(paintLayer.getMixingBitmap());
      paintDrawable.setBounds(imageDrawable.getBounds());
      paintDrawable.draw(this.cropCanvas);
    } else {
      // Borrows the displayed image's bounds so the original lines up with what the user
      // positioned.
      originalDrawable.setBounds(imageDrawable.getBounds());
      originalDrawable.draw(this.cropCanvas);
    }

    cropCanvas.restore();

    // Scales to a square of the shorter bitmap side over zoomLevel, e.g. 640x640 for 960x1280 at
    // zoom 1.5.
    if (scaleToOriginalSize) {
      return Bitmap.createScaledBitmap(croppedBitmap, min, min, false);
    }
    return this.croppedBitmap;
  }

  /**
   * Only the image is drawn under the rotation; the canvas is restored before the overlay and
   * stickers so they stay upright, while the paint layer receives the angle to apply itself.
   */
  @Override
  protected void onDraw(Canvas canvas) {
    canvas.save();
    canvas.rotate(currentRotation, (float) (getWidth() / 2), (float) (getHeight() / 2));
    if (imageDrawable != null) {
      imageDrawable.draw(canvas);
    }


    canvas.restore();
    paintLayer.setRotation(currentRotation, (float) (getWidth() / 2), (float) (getHeight() / 2));
    drawPaintLayer(canvas);
    cropOverlay.draw(canvas);
    drawStickerLayer(canvas);
  }

  @Override
  protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
    viewWidth = newWidth;
    viewHeight = newHeight;
    updateCropRect();
  }

  /**
   * CROP, FILTER and NONE share the default branch, where pan and zoom work only after
   * setGestureEnable(true).
   */
  @Override
  public boolean onTouchEvent(MotionEvent motionEvent) {
    switch (editorType) {
      case STICKER:
        return stickerLayer.onTouch(motionEvent);
      case PAINT:
        return paintLayer.onTouchEvent(motionEvent);
      default:
        return gestureEnabled && gestureHandler.onTouchEvent(motionEvent);
    }
  }

  /**
   * Does not redraw; the next setBeautyEffects call filters from the original again.
   */
  public void resetBeautyEffects() {
    beautyEffectsValue = 0.0F;
    filterSourceBitmap = originalBitmap;
  }

  // beauty effects use begin
  public synchronized void setBeautyEffects(final float beautyEffect) {
    // Both this method and the inner block are synchronized, so concurrent calls apply the filter
    // one at a time.
    if (filterSourceBitmap == null) {
      filterSourceBitmap = originalBitmap;
    }
    beautyEffectsValue = beautyEffect;

    synchronized (filterSourceBitmap) {
      if (gpuImage == null) {
        // beauty effects
        gpuImage = new GPUImage(getContext());
      }
      if (filter == null) {
        // beauty effects
        filter = new BeautyFilter();
        gpuImage.setFilter(filter);
        // The GPUImage, filter and its input image are set only when the filter is first created;
        // later calls change just the beauty level.
        gpuImage.setImage(filterSourceBitmap);
      }

      filter.setBeautyLevel(beautyEffect);

      final Bitmap filtered = gpuImage.getBitmapWithFilterApplied();
      // The filtered bitmap is applied on the view's handler thread; since setImageBitmap also
      // replaces originalBitmap, the filtered result becomes the new original.
      getHandler().post(new Runnable() {
        @Override
        public void run() {
          setImageBitmap(filtered);
        }
      });
    }
  }

  /**
   * Before the view is measured only the type is stored; onSizeChanged builds the rectangle later.
   */
  public void setCropTyp(CropType i) {
    cropType = i;

    if (viewWidth > 0 && viewHeight > 0) {
      updateCropRect();
      invalidate();
    }
  }

  public void setDarkFilterEnable(boolean enabled) {
    cropOverlay.setDarkFilterEnabled(enabled);
  }

  /**
   * Replaces only the displayed image, keeping originalBitmap and the previous bounds so position
   * and zoom survive.
   */
  public void setFilterImageBitmap(Bitmap newBitmap) {
    Rect rect;
    boolean hadNoImage = imageDrawable == null;
    if (hadNoImage) {
      rect = null;
    } else {
      rect = imageDrawable.copyBounds();
    }
    imageDrawable = new BitmapDrawable(getResources(), newBitmap);
    imageDrawable.setAntiAlias(true);
    if (!hadNoImage) {
      imageDrawable.setBounds(rect);
    }
    paintLayer.setPhotoBitmap(imageDrawable);
    invalidate();
  }

  public void setGestureEnable(boolean enabled) {
    gestureEnabled = enabled;
  }

  /**
   * The first image gets no bounds here; updateCropRect sizes it once the view knows its size.
   */
  public void setImageBitmap(Bitmap newBitmap) {
    Rect rect;
    boolean hadNoImage = imageDrawable == null;
    if (hadNoImage) {
      rect = null;
    } else {
      rect = imageDrawable.copyBounds();
    }
    originalBitmap = newBitmap;
    originalDrawable = new BitmapDrawable(getResources(), originalBitmap);

    imageDrawable = new BitmapDrawable(getResources(), newBitmap);
    imageDrawable.setAntiAlias(true);
    if (!hadNoImage) {
      imageDrawable.setBounds(rect);
    }
    if (paintLayer.getMixingBitmap() != null) {
      paintLayer.setPhotoBitmap(imageDrawable);
    }
    invalidate();
  }

  // 設置圖片旋轉
  public void setImageRotate(float degrees) {
    // Animates from the previous target rather than the current angle; targetRotation is set as
    // soon as the animation starts, so crops taken mid-animation use the final angle.
    ValueAnimator animator = ValueAnimator.ofFloat(new float[]{targetRotation, degrees});
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // 动画每次的更新的回调
        currentRotation = (Float) valueAnimator.getAnimatedValue();
        invalidate();
      }
    });
    animator.start();
    targetRotation = degrees;
  }

  public void setLineVisible(boolean visible) {
    cropOverlay.setLineVisible(visible);
  }

  public void setPaintSize(PaintManager.PaintSize paintSize) {
    if (paintLayer == null) {
      return;
    }
    paintLayer.setPaintSize(paintSize);
  }

  public void setPaintStyle(PaintManager.PaintStyle paintStyle) {
    if (paintLayer == null) {
      return;
    }
    paintLayer.setPaintStyle(paintStyle);
  }

  public void switchToCrop() {
    editorType = EditorType.CROP;
    stickerLayer.clearSelection();
  }

  /**
   * Shows originalBitmap again with the current bounds and pushes it to the paint layer if it
   * holds a mixing bitmap.
   */
  public void restoreOriginalImage() {
    Rect rect;
    boolean hadNoImage = imageDrawable == null;
    if (hadNoImage) {
      rect = null;
    } else {
      rect = imageDrawable.copyBounds();
    }
    imageDrawable = new BitmapDrawable(getResources(), originalBitmap);

    imageDrawable.setAntiAlias(true);
    if (!hadNoImage) {
      imageDrawable.setBounds(rect);
    }
    if (paintLayer.getMixingBitmap() != null) {
      paintLayer.setPhotoBitmap(imageDrawable);
    }
    invalidate();
  }

  public void zoom(float scale, float pivotX, float pivotY) {
    float newScale = scale;
    // Clamps the step so zoomLevel cannot pass 3; at zoomLevel 2.5 a factor of 1.4 becomes 1.2.
    if (zoomLevel * newScale > MAX_ZOOM_SCALE) {
      newScale = MAX_ZOOM_SCALE / zoomLevel;
    }

    RectF rect = new RectF(imageDrawable.copyBounds());
    Matrix matrix = new Matrix();
    matrix.postScale(newScale, newScale, pivotX, pivotY);
    matrix.mapRect(rect);
    Rect copyRect = new Rect();
    rect.round(copyRect);
    Rect testRect = new Rect(copyRect);
    // A shrinking step that would leave the image mostly inside the crop is dropped; every other
    // step is shifted and, if still short, scaled up to cover cropRect.
    if (!(isWithinBounds(copyRect, cropRect) && newScale < 1.0F)) {
      if (!copyRect.contains(cropRect)) {
        shiftInside(copyRect, cropRect);
        testRect.set(copyRect);
      }

      if (!copyRect.contains(cropRect)) {
        scaleToFit(copyRect, cropRect);
        testRect.set(copyRect);
      }

      imageDrawable.setBounds(testRect);
      zoomLevel *= newScale;
      invalidate();
    }
  }

  public void translateImage(int horizontal, int vertical) {
    Rect copyRect = imageDrawable.copyBounds();
    // Rotates the finger delta by minus the displayed angle into the image's unrotated frame; at
    // -90 degrees a drag of (10,0) becomes an offset of (0,10), which shows on screen as a move to
    // the right.
    double rad = Math.toRadians(-currentRotation);
    copyRect.offset((int) ((((double) horizontal) * Math.cos(rad)) - (((double) vertical) * Math.sin(rad))),
            (int) ((((double) horizontal) * Math.sin(rad)) + (((double) vertical) * Math.cos(rad))));
    if (!copyRect.contains(cropRect)) {
      shiftInside(copyRect, cropRect);
    }
    imageDrawable.setBounds(copyRect);
    invalidate();
  }

  public void switchToNoneMode() {
    editorType = EditorType.NONE;
    stickerLayer.clearSelection();
  }

  public void switchToPaintMode() {
    editorType = EditorType.PAINT;
    stickerLayer.clearSelection();
    // The image is handed to the paint layer only once a crop rectangle exists.
    if (cropRect != null) {
      paintLayer.setPhotoBitmap(imageDrawable);
    }
  }

  public void switchToStickerMode() {
    editorType = EditorType.STICKER;
  }

  public enum CropType {
    NONE,                       // 不裁切
    SQUARE,                     // 預設裁切 1:1
    HORIZONTAL_RECTANGLE,       // 橫長型矩形
    VERTICAL_RECTANGLE          // 直長型矩形
  }

  public enum EditorType {
    NONE,
    CROP,
    FILTER,
    STICKER,
    PAINT
  }
}
