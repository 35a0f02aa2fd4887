package lib.image.processing.sticker;

/** Sticker kinds of the sticker lists. */
public class StickerManager {
    public enum StickerType {
        NORMAL, ACCESSORY
    }
}
