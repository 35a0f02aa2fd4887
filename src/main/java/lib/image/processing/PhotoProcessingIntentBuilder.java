/*
 * Collects editor options through chained setters and packs them into an explicit Intent aimed at
 * PhotoProcessingActivity. Each setter only stores its value in a field and returns the builder,
 * so calls can be made in any order, and nothing reaches the Intent until build() runs. build()
 * writes the photo Uri as the Intent data and every other option as an extra under a fixed string
 * key, which the receiving side must read with the same keys. Unset booleans go out as false,
 * unset sizes as 0 and unset strings as null.
 */
package lib.image.processing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhotoProcessingIntentBuilder {

    /**
     * Created once in the constructor and reused, so every build() call writes into and returns
     * the same Intent instance.
     */
    private Intent intent;

    private boolean filterEnable;
    private boolean stickerEnable;
    private boolean paintEnable;

    private String saveFolderName;
    private String saveFileName;
    private Uri photoUri;

    private int reqWidth;
    private int reqHeight;

    /**
     * The builder does not store the Context; it is used only to name PhotoProcessingActivity as
     * the explicit target.
     */
    public PhotoProcessingIntentBuilder(Context context){
        intent = new Intent(context, PhotoProcessingActivity.class);
    }

    public PhotoProcessingIntentBuilder setFilterEnable(boolean filterEnable) {
        this.filterEnable = filterEnable;
        return this;
    }

    public PhotoProcessingIntentBuilder setStickerEnable(boolean stickerEnable) {
        this.stickerEnable = stickerEnable;
        return this;
    }

    public PhotoProcessingIntentBuilder setPaintEnable(boolean paintEnable) {
        this.paintEnable = paintEnable;
        return this;
    }

    public PhotoProcessingIntentBuilder setSaveFolderName(String saveFolderName) {
        this.saveFolderName = saveFolderName;
        return this;
    }

    public PhotoProcessingIntentBuilder setSaveFileName(String saveFileName) {
        this.saveFileName = saveFileName;
        return this;
    }

    public PhotoProcessingIntentBuilder setPhotoUri(Uri photoUri){
        this.photoUri = photoUri;
        return this;
    }
    public PhotoProcessingIntentBuilder setReqWidth(int reqWidth) {
        this.reqWidth = reqWidth;
        return this;
    }

    public PhotoProcessingIntentBuilder setReqHeight(int reqHeight) {
        this.reqHeight = reqHeight;
        return this;
    }

    /**
     * Values are copied into the Intent at this moment, so a setter called after build() takes
     * effect only on a further build(), which overwrites the same keys on the same Intent.
     */
    public Intent build(){
        intent.setData(photoUri)
                .putExtra("filterEnable", filterEnable)
                .putExtra("stickerEnable", stickerEnable)
                .putExtra("paintEnable", paintEnable)
                .putExtra("reqWidth", reqWidth)
                .putExtra("reqHeight", reqHeight)
                .putExtra("saveFolderName", saveFolderName)
                .putExtra("saveFileName", saveFileName);

        return intent;
    }
}
