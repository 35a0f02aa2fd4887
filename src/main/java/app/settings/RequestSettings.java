/*
 * A read-only set of request parameters with a getter per field and no setters. Strings start as
 * null and ints as 0, so, for example, minWidth, maxWidth and maxHeight all read 0 on a new
 * instance, and callers must decide what a zero limit means. The enabled flag alone starts at
 * true, so a default RequestSettings reports itself enabled while a default DecodeOptions does
 * not.
 */
package app.settings;

public class RequestSettings {

    private String path;
    private String prefix;
    private String label;
    private String tag;
    private int minWidth;
    private int maxWidth;
    private int maxHeight;
    private int quality;
    private int scale;
    private int density;
    private int limit;
    private int retries;
    private int backoff;
    private int timeout;
    private int delay;
    private int rotation;
    private int offsetX;
    private int offsetY;
    private int stride;
    private int flags;
    private int padding;
    private int margin;
    /**
     * Starting at true means a request counts as enabled unless something changes this field, the
     * opposite of the default in DecodeOptions.
     */
    private boolean enabled = true;

    public String getPath() {
        return path;
    }

    public int getStride() {
        return stride;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getLimit() {
        return limit;
    }

    public String getPrefix() {
        return prefix;
    }

    public int getDelay() {
        return delay;
    }

    public int getRetries() {
        return retries;
    }

    public int getBackoff() {
        return backoff;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public String getLabel() {
        return label;
    }

    public int getScale() {
        return scale;
    }

    public int getQuality() {
        return quality;
    }

    public int getDensity() {
        return density;
    }

    public String getTag() {
        return tag;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getRotation() {
        return rotation;
    }

    public int getFlags() {
        return flags;
    }

    public int getMargin() {
        return margin;
    }

    public int getPadding() {
        return padding;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
