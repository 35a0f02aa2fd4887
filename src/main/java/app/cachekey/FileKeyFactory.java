/*
 * Builds image cache keys for File data from the path, optionally followed by ':' and the
 * last-modified time, e.g. /a.jpg and 1234 give /a.jpg:1234, so a rewritten file gets a new key.
 */
package app.cachekey;

import coil.request.Options;

import java.io.File;

/** Generates cache keys for files. */
public final class FileKeyFactory implements CacheKeyFactory {
    private final boolean includeModified;

    public FileKeyFactory(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public String key(Object data, Options options) {
        return keyForFile((File) data, options);
    }

    public String keyForFile(File file, Options options) {
        if (includeModified) {
            return file.getPath() + ':' + file.lastModified();
        } else {
            return file.getPath();
        }
    }
}
