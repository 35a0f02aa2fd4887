/*
 * Declares a bitmap transformation that returns its result as a Glide Resource, plus a name and
 * the BitmapPool it uses.
 */
package app.transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public interface Transformer {

    Resource<Bitmap> transform(Bitmap targetBitmap, Key id);

    String getName();

    BitmapPool getBitmapPool();

}
