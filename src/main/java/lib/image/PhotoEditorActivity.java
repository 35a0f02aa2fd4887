/*
 * Runs a single-image editor. It resolves the image named by the launching intent's data URI,
 * decodes it under a size bound, and hands it to a CropView that does cropping, filtering,
 * painting, stickers, beauty effects and rotation. onCreate must load the bitmap before inflating
 * the layout, because the crop view and the filter previews are built from it. Tab clicks go
 * through onClick to mode methods; each resets tab selection, panel visibility and the crop-view
 * mode, then slides the crop view and filter panel according to two flags that record where each
 * one sits. Saving crops through the crop view, writes a JPEG via ImageUtils and returns its URI
 * as the activity result.
 */
package lib.image;

import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Menus;
import res.Strings;
import res.Styles;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import lib.image.crop.CropView;
import lib.image.processing.filter.FilterAdapter;
import lib.image.processing.filter.FilterManager;
import lib.image.processing.paint.PaintManager;
import lib.image.processing.sticker.StickerAdapterData;
import lib.image.processing.sticker.StickerAdapter;

import util.ImageCache;
import util.ImageUtils;
import util.UriUtils;

/**
 * Acts as its own listener for tab clicks, filter and sticker picks, and save completion, so all
 * these callbacks land on one instance and work on its shared fields.
 */
public class PhotoEditorActivity extends AppCompatActivity
    implements View.OnClickListener, FilterAdapter.onFilterItemClickListener,
    ImageUtils.SaveTask.OnSaveListener, StickerAdapter.OnStickerItemClickListener {

  private CropView cropView;
  private File imageFile;
  /**
   * Decoded source image, requested with the bound from getMaxBitmapSize(). Filters chosen in
   * onFilterItemClicked are applied to this whole bitmap, not to the cropped one.
   */
  private Bitmap bitmap;
  private ValueAnimator cropSlideAnimator;
  private ValueAnimator filterPanelAnimator;
  private AnimatorSet animatorSet;

  /**
   * Accumulated rotation in degrees. Each rotate tap subtracts 90, so it runs 0, -90, -180, -270,
   * -360 and keeps falling without wrapping.
   */
  private int rotation;
  /**
   * Tab bit mask. This initializer is replaced in onCreate by the "edittype" extra, whose default
   * is also 3.
   */
  private int editType = 3;
  /**
   * Passed unchanged to cropFixedSizeSquareImage when saving.
   */
  private int saveDpi = 480;
  /**
   * Crop-type code. onCreate overwrites it with the "cropType" extra, whose default is 1, so
   * without that extra the value ends at 1 (CropType.NONE), not 2.
   */
  private int cropType = 2;

  /**
   * True while the filter list is slid up into view. The mode methods check it before starting or
   * reversing filterPanelAnimator, so repeated taps do not replay the same slide.
   */
  private boolean panelShown;

  private ProgressDialog progressDialog;
  /**
   * Set when the intent URI resolves to a file path, which lets loadBitmap read the orientation
   * from that file. When false, the bitmap is decoded straight from the URI and is not rotated.
   */
  private boolean hasSourceFile;
  private boolean internalSave;
  /**
   * True while cropSlideAnimator holds the crop view lifted. It is tracked apart from panelShown
   * because several modes lift the crop view without opening the filter panel.
   */
  private boolean cropShifted;

  /**
   * These static accessors give the anonymous listeners below a way to reach private state through
   * the activity instance they capture.
   */
  static CropView getCropView(PhotoEditorActivity activity) {
    return activity.cropView;
  }

  static boolean isInternalSave(PhotoEditorActivity activity) {
    return activity.internalSave;
  }

  static boolean isPanelShown(PhotoEditorActivity activity) {
    return activity.panelShown;
  }

  static int getSaveDpi(PhotoEditorActivity activity) {
    return activity.saveDpi;
  }

  static void onBackNavigate(PhotoEditorActivity activity) {
    activity.showExitDialog();
  }

  static void showSaveProgress(PhotoEditorActivity activity) {
    activity.showProgressDialog();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both loaders call finishWithError on failure, and that calls finish(). The isFinishing()
    // checks then stop onCreate before any view is built from a missing bitmap.
    loadIntentFile();
    if (isFinishing()) {
      return;
    }
    loadBitmap();
    if (isFinishing()) {
      return;
    }

    // Extras are read after the bitmap loads and before the views are built. applyEditConfig needs
    // editType and cropType, and the save menu item needs saveDpi and internalSave.
    saveDpi = getIntent().getIntExtra("savadpi", 480);
    editType = getIntent().getIntExtra("edittype", 3);
    cropType = getIntent().getIntExtra("cropType", 1);
    internalSave = getIntent().getBooleanExtra("internalSave", false);

    // bitmap must already be set here, because initCropView displays it and initFilterList builds
    // its previews from it.
    setContentView(Layouts.activityPhotoEditor);
    initViews();
    initAnimators();
    applyEditConfig();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the shared filter singleton and clears the shared image cache when the editor is
    // destroyed.
    FilterManager.getInstance().release();
    ImageCache.getInstance().clear();
  }

  private void initBeautySeekBar() {
    View beauty = findViewById(Ids.beautyTab);
    beauty.setOnClickListener(this);
    beauty.setSelected(false);
    SeekBar beautySeekBar = findViewById(Ids.beautySeekBar);
    beautySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Turns progress into an effect strength by dividing by 100; for example, 50 gives 0.5.
        // This also runs when showBeautyMode sets the progress in code and the value changes.
        getCropView(PhotoEditorActivity.this).setBeautyEffects(progress / 100f);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    });
  }

  /**
   * cropView is looked up first because initCropView and the listeners use it. initCropView and
   * initFilterList create the two animators, so they must run before initAnimators combines them.
   */
  private void initViews() {
    cropView = findViewById(Ids.cropView);
    initCropView();
    initToolbar();
    initFilterList();
    initStickerList();
    initPrimaryTab();
    initSecondaryTab();
    initRotateButton();
    initCropButton();
    initPaintControls();
    initBeautySeekBar();
  }

  private void initPrimaryTab() {
    ImageView primaryTab = findViewById(Ids.primaryTab);
    primaryTab.setOnClickListener(this);
    primaryTab.setSelected(true);
  }

  private void initSecondaryTab() {
    View secondaryTab = findViewById(Ids.filterTab);
    secondaryTab.setOnClickListener(this);
    secondaryTab.setSelected(false);
  }

  private void initFilterList() {
    final RecyclerView filterList = findViewById(Ids.filterList);
    filterList.setHasFixedSize(true);
    filterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    // The first previews come from the whole decoded bitmap. showFilterPanelOnCrop replaces them
    // with previews of the current crop.
    filterList.setAdapter(new FilterAdapter(FilterManager.getInstance().getPreviews(this, bitmap), this));
    // Panel travel is 228 dp converted to pixels, for example 684 px at density 3. The animator
    // runs from that offset down to 0, so start() brings the list up into place and reverse()
    // pushes it back down.
    float panelHeight = getResources().getDisplayMetrics().density * 228f;
    filterPanelAnimator = ValueAnimator.ofFloat(panelHeight, 0f);
    filterPanelAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        filterList.setTranslationY(value);
      }
    });
    // The list is hidden only when an animation ends while panelShown is false, meaning after it
    // has slid out. showFilterPanelOnCrop also sets it visible directly before sliding it in.
    filterPanelAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        if (isPanelShown(PhotoEditorActivity.this)) {
          findViewById(Ids.filterList).setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        if (!isPanelShown(PhotoEditorActivity.this)) {
          findViewById(Ids.filterList).setVisibility(View.GONE);
        }
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
  }

  private void initPaintControls() {
    View eraser = findViewById(Ids.paintTab);
    eraser.setOnClickListener(this);
    eraser.setSelected(false);
    View blurMode = findViewById(Ids.blurButton);
    blurMode.setOnClickListener(this);
    blurMode.setSelected(false);
    View blurEraser = findViewById(Ids.eraserButton);
    blurEraser.setOnClickListener(this);
    blurEraser.setSelected(false);
    SeekBar paintSeekBar = findViewById(Ids.paintSizeSeekBar);
    paintSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is shifted to a 1-based size. Progress 0 gives 1 (TINY), 1 gives 2 (SMALL), 2
        // gives 3 (MEDIUM) and 3 gives 4 (LARGE); any other value falls back to TINY, while the
        // label still shows the shifted number.
        int value = progress + 1;
        if (value == 2) {
          getCropView(PhotoEditorActivity.this).setPaintSize(PaintManager.PaintSize.SMALL);
        } else if (value == 3) {
          getCropView(PhotoEditorActivity.this).setPaintSize(PaintManager.PaintSize.MEDIUM);
        } else if (value == 4) {
          getCropView(PhotoEditorActivity.this).setPaintSize(PaintManager.PaintSize.LARGE);
        } else {
          getCropView(PhotoEditorActivity.this).setPaintSize(PaintManager.PaintSize.TINY);
        }
        ((TextView) findViewById(Ids.paintSizeText)).setText("" + value);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    });
  }

  private void initCropView() {
    cropView.setImageBitmap(bitmap);

    // Gestures start enabled to match the primary tab, which initPrimaryTab selects;
    // showFilterMode is the only mode method that turns them back on.
    cropView.setGestureEnable(true);
    // Lifts the crop view by 72 dp, for example -144 px at density 2, to make room for the bottom
    // panels. start() moves it up and reverse() returns it to 0.
    float slideUpDistance = -72f * getResources().getDisplayMetrics().density;
    cropSlideAnimator = ValueAnimator.ofFloat(0, slideUpDistance);
    cropSlideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        getCropView(PhotoEditorActivity.this).setTranslationY(value);
      }
    });
  }

  private void initRotateButton() {
    View rotateTab = findViewById(Ids.rotateTab);
    rotateTab.setOnClickListener(this);
    rotateTab.setSelected(false);
  }

  private void initCropButton() {
    View cropTab = findViewById(Ids.cropTab);
    cropTab.setOnClickListener(this);
    cropTab.setSelected(false);
  }

  private void initStickerList() {
    RecyclerView stickerList = findViewById(Ids.stickerList);
    stickerList.setHasFixedSize(true);
    stickerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    stickerList.setAdapter(new StickerAdapter(this));
  }

  private void initToolbar() {
    Toolbar toolbar = findViewById(Ids.toolbar);
    toolbar.setTitle("");
    toolbar.setNavigationIcon(Drawables.navigationBack);
    toolbar.inflateMenu(Menus.photoEditor);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackNavigate(PhotoEditorActivity.this);
      }
    });
    toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == Ids.saveItem) {
          // The progress dialog is shown before the crop and save begin, so it already exists when
          // onSaved dismisses it.
          showSaveProgress(PhotoEditorActivity.this);
          // The "savadpi" extra (default 480) is passed as the export size; the export keeps the
          // crop frame's pixel size.
          Bitmap result = getCropView(PhotoEditorActivity.this).cropFixedSizeSquareImage(getSaveDpi(PhotoEditorActivity.this));
          // The file name is the current time in milliseconds plus ".jpg". This activity is passed
          // as the OnSaveListener, so completion arrives in onSaved, and internalSave is forwarded
          // as the last argument.
          ImageUtils.saveBitmap(PhotoEditorActivity.this,
              result, "PhotoStudio", System.currentTimeMillis() + ".jpg",
              PhotoEditorActivity.this, isInternalSave(PhotoEditorActivity.this));
          return true;
        }
        return false;
      }
    });
  }

  private void applyEditConfig() {
    // Tabs are only ever switched to VISIBLE here; a tab whose bit is clear keeps the visibility
    // set by the layout. For example, the default 3 turns on only the primary and filter tabs.
    View primaryTab = findViewById(Ids.primaryTab);
    View secondaryTab = findViewById(Ids.filterTab);
    View cropTab = findViewById(Ids.cropTab);
    View paintTab = findViewById(Ids.paintTab);
    View rotateTab = findViewById(Ids.rotateTab);
    View beautyTab = findViewById(Ids.beautyTab);

    // editType is a bit mask of the tabs to show
    if ((editType & 1) == 1) {
      primaryTab.setVisibility(View.VISIBLE);
    }
    if ((editType & 2) == 2) {
      secondaryTab.setVisibility(View.VISIBLE);
    }
    if ((editType & 4) == 4) {
      cropTab.setVisibility(View.VISIBLE);
    }
    if ((editType & 8) == 8) {
      paintTab.setVisibility(View.VISIBLE);
    }
    if ((editType & 0x10) == 16) {
      rotateTab.setVisibility(View.VISIBLE);
    }
    // The beauty tab is shown whatever the mask holds.
    beautyTab.setVisibility(View.VISIBLE);
    // Crop codes are single bits like the tab mask. Any other value, for example 3, leaves the
    // crop view's own crop type unchanged.
    if (cropType == 1) {
      cropView.setCropTyp(CropView.CropType.NONE);
    } else if (cropType == 2) {
      cropView.setCropTyp(CropView.CropType.SQUARE);
    } else if (cropType == 4) {
      cropView.setCropTyp(CropView.CropType.HORIZONTAL_RECTANGLE);
    } else if (cropType == 8) {
      cropView.setCropTyp(CropView.CropType.VERTICAL_RECTANGLE);
    }
  }

  // Decode size: the GL texture limit, capped at 640 (640 when unknown).
  private int getMaxBitmapSize() {
    int maxSize = queryMaxTextureSize();
    if (maxSize == 0) {
      return 640;
    }
    // For example, a reported limit of 4096 gives 640, and a limit of 512 gives 512.
    return Math.min(maxSize, 640);
  }

  private int queryMaxTextureSize() {
    int[] buffer = new int[1];
    // The limit is read into a one-element array, and the value comes from whichever GL context is
    // current on this thread.
    GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, buffer, 0);
    return buffer[0];
  }

  private void initAnimators() {
    // Groups the crop slide and panel animators under a fast-out-slow-in interpolator; the mode
    // methods below start and reverse the two animators one at a time.
    animatorSet = new AnimatorSet();
    animatorSet.playTogether(cropSlideAnimator, filterPanelAnimator);
    animatorSet.setInterpolator(new FastOutSlowInInterpolator());
  }

  /**
   * Beauty mode turns off gestures and any active tool, resets the beauty effect, and syncs the
   * seek bar to the reset value. It then closes the filter panel if it is open and lifts the crop
   * view if it is down.
   */
  private void showBeautyMode() {
    findViewById(Ids.primaryTab).setSelected(false);
    findViewById(Ids.filterTab).setSelected(false);
    findViewById(Ids.cropTab).setSelected(false);
    findViewById(Ids.paintTab).setSelected(false);
    findViewById(Ids.beautyTab).setSelected(true);
    findViewById(Ids.beautyPanel).setVisibility(View.VISIBLE);
    findViewById(Ids.filterList).setVisibility(View.GONE);
    findViewById(Ids.stickerList).setVisibility(View.GONE);
    findViewById(Ids.paintPanel).setVisibility(View.GONE);
    cropView.setLineVisible(true);
    cropView.setDarkFilterEnable(true);
    cropView.setGestureEnable(false);
    cropView.switchToNoneMode();
    cropView.resetBeautyEffects();
    SeekBar beautySeekBar = findViewById(Ids.beautySeekBar);
    beautySeekBar.setProgress((int) (cropView.getBeautyEffectsValue() * 100));
    if (panelShown) {
      filterPanelAnimator.reverse();
      panelShown = false;
    }
    if (!cropShifted) {
      cropSlideAnimator.start();
      cropShifted = true;
    }
  }

  private void showBlurPaintMode() {
    findViewById(Ids.blurButton).setSelected(true);
    findViewById(Ids.eraserButton).setSelected(false);
    cropView.setPaintStyle(PaintManager.PaintStyle.BLUR);
  }

  /**
   * Returns to the starting layout: primary tab selected, all panels hidden, gestures and crop
   * interaction back on. It undoes either slide that is active.
   */
  private void showFilterMode() {
    findViewById(Ids.primaryTab).setSelected(true);
    findViewById(Ids.filterTab).setSelected(false);
    findViewById(Ids.cropTab).setSelected(false);
    findViewById(Ids.paintTab).setSelected(false);
    findViewById(Ids.filterList).setVisibility(View.GONE);
    findViewById(Ids.stickerList).setVisibility(View.GONE);
    findViewById(Ids.paintPanel).setVisibility(View.GONE);
    findViewById(Ids.beautyTab).setSelected(false);
    findViewById(Ids.beautyPanel).setVisibility(View.GONE);
    cropView.setLineVisible(true);
    cropView.setDarkFilterEnable(true);
    cropView.setGestureEnable(true);
    cropView.switchToCrop();
    if (panelShown) {
      filterPanelAnimator.reverse();
      panelShown = false;
    }
    if (cropShifted) {
      cropSlideAnimator.reverse();
      cropShifted = false;
    }
  }

  /**
   * Switches the brush to eraser while leaving paint mode and the panel as they are.
   */
  private void showEraserMode() {
    findViewById(Ids.eraserButton).setSelected(true);
    findViewById(Ids.blurButton).setSelected(false);
    cropView.setPaintStyle(PaintManager.PaintStyle.ERASER);
  }

  private void showFilterPanelOnCrop() {
    // Previews are rebuilt from the current crop each time the filter tab opens, but a chosen
    // filter is still applied to the full bitmap in onFilterItemClicked.
    Bitmap croppedBitmap = cropView.getCroppedOriginalImage(false);
    FilterAdapter adapter = (FilterAdapter) (((RecyclerView) findViewById(Ids.filterList)).getAdapter());
    adapter.setFilterDatas(FilterManager.getInstance().getPreviews(this, croppedBitmap));
    findViewById(Ids.primaryTab).setSelected(false);
    findViewById(Ids.cropTab).setSelected(false);
    findViewById(Ids.filterTab).setSelected(true);
    findViewById(Ids.paintTab).setSelected(false);
    findViewById(Ids.filterList).setVisibility(View.VISIBLE);
    findViewById(Ids.stickerList).setVisibility(View.GONE);
    findViewById(Ids.paintPanel).setVisibility(View.GONE);
    findViewById(Ids.beautyTab).setSelected(false);
    findViewById(Ids.beautyPanel).setVisibility(View.GONE);
    cropView.setLineVisible(true);
    cropView.setDarkFilterEnable(true);
    cropView.setGestureEnable(false);
    cropView.switchToNoneMode();
    // Opens the panel and lifts the crop view only if each is not already in that position, so
    // both flags end true.
    if (!panelShown) {
      filterPanelAnimator.start();
      panelShown = true;
    }
    if (!cropShifted) {
      cropSlideAnimator.start();
      cropShifted = true;
    }
  }

  private void showPaintMode() {
    findViewById(Ids.primaryTab).setSelected(false);
    findViewById(Ids.filterTab).setSelected(false);
    findViewById(Ids.cropTab).setSelected(false);
    findViewById(Ids.paintTab).setSelected(true);
    findViewById(Ids.filterList).setVisibility(View.GONE);
    findViewById(Ids.stickerList).setVisibility(View.GONE);
    findViewById(Ids.paintPanel).setVisibility(View.VISIBLE);
    findViewById(Ids.beautyTab).setSelected(false);
    findViewById(Ids.beautyPanel).setVisibility(View.GONE);
    cropView.setLineVisible(true);
    cropView.setDarkFilterEnable(true);
    cropView.setGestureEnable(false);
    cropView.switchToPaintMode();
    SeekBar paintSeekBar = findViewById(Ids.paintSizeSeekBar);
    // Resetting to 0 selects TINY through the seek bar listener when the bar was elsewhere.
    // showBlurPaintMode runs last, so each entry into paint mode starts with the blur brush.
    paintSeekBar.setProgress(0);
    if (panelShown) {
      filterPanelAnimator.reverse();
      panelShown = false;
    }
    if (!cropShifted) {
      cropSlideAnimator.start();
      cropShifted = true;
    }
    showBlurPaintMode();
  }

  /**
   * Clears the current mode, then turns the image a further 90 degrees. Unlike the other modes it
   * never lifts the crop view, and if another mode lifted it while the panel was closed, it stays
   * lifted.
   */
  private void rotateImage() {
    findViewById(Ids.primaryTab).setSelected(false);
    findViewById(Ids.filterTab).setSelected(false);
    findViewById(Ids.cropTab).setSelected(false);
    findViewById(Ids.paintTab).setSelected(false);
    findViewById(Ids.filterList).setVisibility(View.GONE);
    findViewById(Ids.stickerList).setVisibility(View.GONE);
    findViewById(Ids.paintPanel).setVisibility(View.GONE);
    findViewById(Ids.beautyTab).setSelected(false);
    findViewById(Ids.beautyPanel).setVisibility(View.GONE);
    cropView.setLineVisible(true);
    cropView.setDarkFilterEnable(true);
    cropView.setGestureEnable(false);
    cropView.switchToNoneMode();
    // Only when the panel is open are both animators reversed, and cropShifted is cleared with
    // them.
    if (panelShown) {
      cropSlideAnimator.reverse();
      filterPanelAnimator.reverse();
      cropShifted = false;
    }
    // The decrement happens before the call, so the first tap passes -90 and the second -180.
    cropView.setImageRotate(rotation -= 90);
    panelShown = false;
  }

  /**
   * The crop tab opens the sticker list, not a crop panel, and puts the crop view into sticker
   * mode.
   */
  private void showCropMode() {
    findViewById(Ids.primaryTab).setSelected(false);
    findViewById(Ids.filterTab).setSelected(false);
    findViewById(Ids.cropTab).setSelected(true);
    findViewById(Ids.paintTab).setSelected(false);
    findViewById(Ids.filterList).setVisibility(View.GONE);
    findViewById(Ids.stickerList).setVisibility(View.VISIBLE);
    findViewById(Ids.paintPanel).setVisibility(View.GONE);
    findViewById(Ids.beautyTab).setSelected(false);
    findViewById(Ids.beautyPanel).setVisibility(View.GONE);
    cropView.setLineVisible(true);
    cropView.setDarkFilterEnable(true);
    cropView.setGestureEnable(false);
    cropView.switchToStickerMode();
    if (panelShown) {
      filterPanelAnimator.reverse();
      panelShown = false;
    }
    if (!cropShifted) {
      cropSlideAnimator.start();
      cropShifted = true;
    }
  }

  private void loadIntentFile() {
    // A missing intent or data URI ends the activity, and onCreate stops at its next isFinishing()
    // check.
    if (getIntent() == null || getIntent().getData() == null) {
      finishWithError();
      return;
    }
    String path = UriUtils.getPath(this, getIntent().getData());
    // An unresolved path leaves imageFile null, so loadBitmap then decodes straight from the URI.
    if (path == null) {
      hasSourceFile = false;
      return;
    }
    hasSourceFile = true;
    imageFile = new File(path);
  }

  private void loadBitmap() {
    if (hasSourceFile && imageFile == null) {
      finishWithError();
      return;
    }
    // Both decode paths below ask for the same square bound, for example 640 by 640.
    int maxSize = getMaxBitmapSize();
    if (hasSourceFile) {
      // The orientation is read from the file before decoding, and the decoded bitmap is then
      // rotated by it.
      int rotation = ImageUtils.getOrientation(imageFile);
      Bitmap decoded = ImageUtils.decodeBitmap(this, Uri.fromFile(imageFile), maxSize, maxSize);
      if (decoded == null) {
        finishWithError();
        return;
      }
      bitmap = ImageUtils.rotateBitmap(decoded, rotation);
    } else {
      // URIs with no file path get no orientation correction.
      bitmap = ImageUtils.decodeBitmap(this, getIntent().getData(), maxSize, maxSize);
      if (bitmap == null) {
        finishWithError();
        return;
      }
    }
  }

  private void showExitDialog() {
    // The positive button finishes without setting a result, so the caller gets the default
    // RESULT_CANCELED. The negative button only dismisses the dialog.
    ContextThemeWrapper themedContext =
        new ContextThemeWrapper(this, Styles.dialogTheme);
    new AlertDialog.Builder(themedContext)
        .setCancelable(true)
        .setMessage(Strings.exitMessage)
        .setTitle(Strings.exitTitle)
        .setPositiveButton(getString(Strings.exitConfirm),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                PhotoEditorActivity.this.finish();
              }
            })
        .setNegativeButton(Strings.exitCancel,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            }).show();
  }

  private void finishWithError() {
    // Callers return right after this call so that no further loading runs on an activity that is
    // finishing.
    Toast.makeText(this, Strings.loadFailed, Toast.LENGTH_SHORT).show();
    finish();
  }

  private void showProgressDialog() {
    // Built once and reused on later saves. It cannot be cancelled, so it stays up until onSaved
    // dismisses it.
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this);
      progressDialog.setIndeterminate(true);
      progressDialog.setMessage(getString(Strings.saving));
      progressDialog.setCancelable(false);
    }
    progressDialog.show();
  }

  @Override
  public void onSaved(Uri uri) {
    // Dismisses the dialog shown by the save menu item, returns the saved URI with RESULT_OK and
    // closes the editor.
    progressDialog.dismiss();
    setResult(RESULT_OK, new Intent().setData(uri));
    finish();
  }

  @Override
  public void onFilterItemClicked(View itemView, int position) {
    // Apply selected filter to the crop preview.
    CropView cropView = findViewById(Ids.cropView);
    // Position 0 is the unfiltered entry and restores the original image. Other positions map to a
    // filter type through FilterManager, and the filtered full bitmap replaces the preview.
    if (position == 0) {
      cropView.restoreOriginalImage();
    } else {
      FilterManager fm = FilterManager.getInstance();
      cropView.setFilterImageBitmap(fm.applyFilter(this, bitmap, fm.getFilter(this, fm.getTypeAt(this, position))));
    }
  }

  @Override
  public void onBackPressed() {
    // Back and the toolbar's navigation icon lead to the same confirmation dialog.
    showExitDialog();
  }

  @Override
  public void onClick(View v) {
    // Dispatches by view id; ids not listed here are ignored.
    if (v.getId() == Ids.primaryTab) {
      showFilterMode();
    } else if (v.getId() == Ids.filterTab) {
      showFilterPanelOnCrop();
    } else if (v.getId() == Ids.rotateTab) {
      rotateImage();
    } else if (v.getId() == Ids.cropTab) {
      showCropMode();
    } else if (v.getId() == Ids.paintTab) {
      showPaintMode();
    } else if (v.getId() == Ids.beautyTab) {
      showBeautyMode();
    } else if (v.getId() == Ids.blurButton) {
      showBlurPaintMode();
    } else if (v.getId() == Ids.eraserButton) {
      showEraserMode();
    }
  }

  @Override
  public void onStickerContentItemClicked(StickerAdapterData sticker) {
    CropView cropView = findViewById(Ids.cropView);
    // The sticker's drawable is passed to cropView, which adds it as a new sticker.
    cropView.setStickerIndex(sticker.getImageResource());
  }
}
