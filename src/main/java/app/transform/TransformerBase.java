/*
 * Gives Transformer implementations a shared ARGB_8888 default bitmap config.
 */
package app.transform;

import android.graphics.Bitmap;

public abstract class TransformerBase implements Transformer {

    public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;

}
