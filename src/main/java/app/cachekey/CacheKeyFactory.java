package app.cachekey;

import coil.request.i_2;

/** Cache key factory interface */
public interface CacheKeyFactory {
    /**
     * Generates a cache key for the data object.
     */
    String key(Object data, i_2 options);
}
