/*
 * Collects crop settings and turns them into an Intent that opens CropActivity, with the image as
 * its data and each setting as an extra.
 */
package lib.image.crop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CropActivityIntentBuilder {

  private Context context;
  private Uri imageUri;
  private Uri saveUri;
  private int aspectX;
  private int aspectY;
  private boolean filterEnable;
  private int toolbarBackgroundColor;
  private int titleTextColor;

  public CropActivityIntentBuilder(Context context) {
    this.context = context;
  }

  public CropActivityIntentBuilder setImageUri(Uri uri) {
    this.imageUri = uri;
    return this;
  }

  /**
   * Aspect, save Uri and filter flag have only private setters; whatever they hold, including the
   * defaults 0, null and false, is written by build.
   */
  private CropActivityIntentBuilder setCropAspect(int x, int y) {
    this.aspectX = x;
    this.aspectY = y;
    return this;
  }

  private CropActivityIntentBuilder setSaveUri(Uri uri) {
    this.saveUri = uri;
    return this;
  }

  private CropActivityIntentBuilder setFilterEnable(boolean value) {
    this.filterEnable = value;
    return this;
  }

  public CropActivityIntentBuilder setToolbarBackgroundColor(int color) {
    this.toolbarBackgroundColor = color;
    return this;
  }

  public CropActivityIntentBuilder setTitleTextColor(int color) {
    this.titleTextColor = color;
    return this;
  }

  /**
   * Reads every field when called, so setters must run first; the string keys below are the names
   * under which each value is stored in the intent.
   */
  public Intent build() {
    Intent intent = new Intent(context, CropActivity.class);
    intent.setData(imageUri)
      .putExtra("aspectX", aspectX)
      .putExtra("aspectY", aspectY)
      .putExtra("saveUri", saveUri)
      .putExtra("filterEnable", filterEnable)
      .putExtra("toolbarBackgroundColor", toolbarBackgroundColor)
      .putExtra("titleTextColor", titleTextColor)
    ;
    return intent;
  }
}
