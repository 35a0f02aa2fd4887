package app.cachekey;

import coil.request.Options;

/** Cache key factory interface */
public interface CacheKeyFactory {
    /**
     * Generates a cache key for the data object.
     */
    String key(Object data, Options options);
}
