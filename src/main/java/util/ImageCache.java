/*
 * Lazily creates one shared instance holding bitmaps in a HashMap by string key; every method is
 * synchronized, so threads may share it. Entries stay until clear() is called, and put on an
 * existing key replaces its bitmap.
 */
package util;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/** Process-wide store of edited bitmaps by key (filtered photos), emptied when the editor closes. */
public class ImageCache {
    private static ImageCache instance;

    private final Map<String, Bitmap> bitmaps = new HashMap<>();

    public static synchronized ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    public synchronized boolean contains(String key) {
        return bitmaps.containsKey(key);
    }

    public synchronized Bitmap get(String key) {
        return bitmaps.get(key);
    }

    public synchronized void put(String key, Bitmap bitmap) {
        bitmaps.put(key, bitmap);
    }

    public synchronized void clear() {
        bitmaps.clear();
    }
}
