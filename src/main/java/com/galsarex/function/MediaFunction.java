package com.galsarex.function;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Media helpers of the older code: FCMListenerService loads the sender's photo for a notification icon.
 */
public class MediaFunction {

    /** Downloads the image at url and decodes it; null when it cannot be fetched or decoded. */
    public static Bitmap getBmp(String url) {
        byte[] data = RareFunction.getByteArrayFromUrl(url);
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
