/*
 * Lets the user crop an image passed in the launching intent's data URI. onCreate resolves the URI
 * to a file, decodes it no larger than 960 px (smaller if the GL texture limit reported is
 * smaller), rotates it by the file's orientation and hands it to a CropView. loadSourceFile and
 * loadBitmap may end the activity through showUnsupportedImageError, so onCreate checks
 * isFinishing after each before building the layout. The toolbar's done item saves the view's crop
 * through ImageUtils.saveBitmap with this activity as listener, and onSaved returns the saved URI
 * as RESULT_OK. Back and the navigation icon both ask for confirmation before leaving.
 */
package lib.image.crop;

import res.Colors;
import res.Ids;
import res.Layouts;
import res.Menus;
import res.Strings;
import res.Styles;

import util.ImageUtils;
import util.UriUtils;

import android.app.Activity;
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.File;

public class CropActivity extends AppCompatActivity implements View.OnClickListener, ImageUtils.SaveTask.OnSaveListener, Toolbar.OnMenuItemClickListener {

  private CropView cropView;
  private ProgressDialog progressDialog;
  /**
   * Accumulated rotation in degrees, lowered by 90 on each tap of the rotate button and never
   * wrapped, so four taps reach -360.
   */
  private float rotation;
  private File sourceFile;
  private Bitmap cropBitmap;

  private void initViews() {
    setupToolbar();
    setupCropView();
    setupRotateButton();
  }

  /**
   * cropBitmap must already be decoded here, which onCreate guarantees by calling loadBitmap
   * before initViews.
   */
  private void setupCropView() {
    cropView = (CropView) findViewById(Ids.cropView);
    cropView.setImageBitmap(cropBitmap);
  }

  private void setupRotateButton() {
    findViewById(Ids.rotate).setOnClickListener(this);
  }

  private void setupToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(Ids.toolbar);
    toolbar.inflateMenu(Menus.crop);
    // Toolbar and title colours come from optional int extras, falling back to the colour
    // resources when the launcher passes none.
    toolbar.setBackgroundColor(getIntent().getIntExtra("toolbarBackgroundColor",
        getResources().getColor(Colors.toolbarBackground)));
    toolbar.setTitle(getString(Strings.cropTitle));
    toolbar.setTitleTextColor(getIntent().getIntExtra("titleTextColor",
        getResources().getColor(Colors.titleText)));
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showExitDialog();
      }
    });
    toolbar.setOnMenuItemClickListener(this);
  }

  private void saveCroppedImage() {
    showProgressDialog();

    File file = (File) getIntent().getSerializableExtra("saveFile");
    if (file == null) {
      file = new File(getCacheDir(), "crop." + Bitmap.CompressFormat.JPEG.name());
    }
    Bitmap croppedImage = cropView.getCroppedImage(true);
    // Folder and file name come from optional extras; without them the image goes to
    // "CroppedPhotos" under a millisecond-timestamp name such as 1700000000000.jpg.
    String saveFolderName = getIntent().getStringExtra("saveFolderName");
    String saveFileName = getIntent().getStringExtra("saveFileName");

    // 目錄名稱和圖片名稱設定
    ImageUtils.saveBitmap(this, croppedImage, saveFolderName != null ? saveFolderName : "CroppedPhotos", saveFileName != null ? saveFileName : (System.currentTimeMillis() + ".jpg"), this, false);
  }

  /**
   * Only RESULT_OK forwards the result and closes this activity; any other result code leaves it
   * open.
   */
  private void finishWithResult(int resultCode, Intent intent) {
    if (resultCode == Activity.RESULT_OK) {
      setResult(Activity.RESULT_OK, intent);
      finish();
    }
  }

  /**
   * Takes the smaller of 960 and the reported GL maximum texture size, using 960 when the query
   * yields 0; for example 4096 gives 960 and 512 gives 512.
   */
  private int getMaxBitmapSize() {
    int maxSize = queryMaxTextureSize();

    return maxSize == 0 ? 960 : Math.min(maxSize, 960);
  }

  /**
   * Decodes within a square of getMaxBitmapSize on each side, then turns the bitmap by the
   * orientation ImageUtils reads from the file; a missing file or failed decode ends the activity.
   */
  private void loadBitmap() {
    if (sourceFile != null) {
      int rotation = ImageUtils.getOrientation(sourceFile);
      int maxBitmapSize = getMaxBitmapSize();
      Bitmap decodedBitmap = ImageUtils.decodeBitmap(this,
          Uri.fromFile(sourceFile), maxBitmapSize, maxBitmapSize);
      if (decodedBitmap != null) {
        cropBitmap = ImageUtils.rotateBitmap(decodedBitmap, rotation);
      } else {
        showUnsupportedImageError();
      }
    } else {
      showUnsupportedImageError();
    }
  }

  /**
   * Converts the intent's data URI into a filesystem path; no intent data or an unresolvable path
   * ends the activity with a toast.
   */
  private void loadSourceFile() {
    if (getIntent() != null && getIntent().getData() != null) {
      String path = UriUtils.getPath(this, getIntent().getData());
      if (path == null) {
        showUnsupportedImageError();
      } else {
        sourceFile = new File(path);
      }
    } else {
      showUnsupportedImageError();
    }
  }

  private int queryMaxTextureSize() {
    int[] maxSize = new int[1];
    GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0);

    return maxSize[0];
  }

  /**
   * CropView animates from its previous target angle to this new accumulated value.
   */
  private void rotateImage() {
    rotation -= 90.0F;
    cropView.setImageRotate(rotation);
  }

  private void showExitDialog() {
    ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this, Styles.dialogTheme);
    AlertDialog.Builder builder = new AlertDialog.Builder(contextThemeWrapper);

    builder.setCancelable(true).setMessage("是否要離開照片編輯頁面?")
        .setTitle("離開").setPositiveButton("是", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        finish();
      }
    }).setNegativeButton("否", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    }).show();
  }

  /**
   * Shows a short toast and finishes, which the isFinishing checks in onCreate rely on to stop
   * further setup.
   */
  private void showUnsupportedImageError() {
    Toast.makeText(this, "請使用其它照片", Toast.LENGTH_SHORT).show();
    finish();
  }

  private void showProgressDialog() {
    progressDialog = new ProgressDialog(this);
    progressDialog.setIndeterminate(true);
    progressDialog.setMessage("處理中...");
    progressDialog.show();
  }

  /**
   * The progress dialog is dismissed whether or not saving produced a URI; a null URI leaves the
   * activity open with no result set.
   */
  @Override
  public void onSaved(Uri uri) {
    progressDialog.dismiss();
    if (uri == null) {
      return;
    }
    setResult(Activity.RESULT_OK, new Intent().setData(uri));
    finish();
  }

  /**
   * Only request code 5 is handled, and its outcome passes through finishWithResult.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
    switch (requestCode) {
      case 5:
        finishWithResult(resultCode, resultIntent);
        break;
    }
  }

  @Override
  public void onBackPressed() {
    showExitDialog();
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == Ids.rotate) {
      rotateImage();
    }
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    loadSourceFile();
    if (!isFinishing()) {
      loadBitmap();
      if (!isFinishing()) {
        setContentView(Layouts.activityCrop);
        initViews();
      }
    }
  }

  /**
   * cropBitmap is the bitmap shown by cropView, so it is recycled only once the activity is being
   * destroyed.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (cropBitmap != null && !cropBitmap.isRecycled()) {
      cropBitmap.recycle();
    }
    cropBitmap = null;
  }

  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    if (menuItem.getItemId() == Ids.done) {
      saveCroppedImage();
      return true;
    }
    return false;
  }
}
