package app.transform;

import android.graphics.Bitmap;

import pool.BitmapPool;
import resource.Resource;
import key.Key;

/**
 * Turns a bitmap into a Resource, keyed by id, and exposes a name and pool.
 */
public interface Transformer {

    Resource transform(Bitmap targetBitmap, Key id);

    String getName();

    BitmapPool getBitmapPool();

}
