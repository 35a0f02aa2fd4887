/*
 * Plain holder for one sticker entry in the picker: its drawable resource, title, type and index
 * in the list, with getters and setters and no behaviour of its own.
 */
package lib.image.processing.sticker;

import android.graphics.Bitmap;

public class StickerAdapterData {
    private String title;
    private StickerManager.StickerType stickerType = StickerManager.StickerType.NORMAL;
    /**
     * Stays -1 for entries built without a position; the adapter always passes the array index.
     */
    private int position = -1;
    /**
     * Zero unless set through the int constructor or setImageResource; the adapter hands this
     * value to ImageView.setImageResource.
     */
    private int imageResource;


    public StickerAdapterData() {

    }

    public StickerAdapterData(int imageResource, String title, StickerManager.StickerType stickerType, int position) {
        this.imageResource = imageResource;
        this.title = title;
        this.stickerType = stickerType;
        this.position = position;
    }

    /**
     * Only the title and type are stored here, so position stays -1 and imageResource stays zero.
     */
    public StickerAdapterData(Bitmap previewBitmap, String title, StickerManager.StickerType stickerType) {

        this.title = title;
        this.stickerType = stickerType;
    }

    public StickerAdapterData(Bitmap previewBitmap, String title, StickerManager.StickerType stickerType, int position) {

        this.title = title;
        this.stickerType = stickerType;
        this.position = position;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public StickerManager.StickerType getStickerType() {
        return stickerType;
    }

    public void setStickerType(StickerManager.StickerType stickerType) {
        this.stickerType = stickerType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }
}
