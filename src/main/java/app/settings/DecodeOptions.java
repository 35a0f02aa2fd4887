/*
 * A read-only bundle of decode parameters: strings, ints, int arrays and booleans, each exposed by
 * a getter and nothing else. No constructor or setter here writes any field, so a plain new
 * instance reports Java defaults: 0 for ints, null for strings and arrays, false for booleans.
 * SettingsHolder hands out such a fresh instance when it has none stored, so callers should treat
 * zero and null as the normal unset state rather than as an error.
 */
package app.settings;

public class DecodeOptions {
    private String codec;
    private String label;
    private String tag;
    private String profile;

    private int height;
    private int width;
    private int tileSize;
    private int channels;
    private int channelMode;
    private int sampleCount;
    private int sampling;
    private int stride;
    private int alignment;
    private int frameRate;
    private int bitrate;
    private int latency;
    private int quality;
    /**
     * Like weights, coefficients and palette, this array stays null until something assigns it, so
     * callers must check for null before reading its length.
     */
    private int kernel[];
    private int hueShift;
    private int saturation;
    private int brightness;
    private int contrast;
    private int gamma;
    private int offsetX;
    private int offsetY;
    private int tolerance;
    private int level;
    private int rotation;
    private int timeout;
    private int retries;
    private int threshold;
    private int mode;
    private int flipMode;
    private int cropLeft;
    private int cropTop;
    private int cropRight;
    private int scaleX;
    private int scaleY;
    private int depth;
    private int mipLevel;
    private int bufferSize;
    private int weights[];
    private int coefficients[];
    private int zoom;
    private int palette[];
    private int sharpen;

    /**
     * The explicit false matches the default for a boolean; RequestSettings starts its own enabled
     * flag at true instead, so the two classes differ in their default state.
     */
    private boolean enabled = false;
    private boolean dither;
    private boolean forceRgb;
    private boolean smooth;
    private boolean invert;
    private boolean grayscale;
    private boolean fastPath;

    public int getDepth() {
        return depth;
    }

    public int getContrast() {
        return contrast;
    }

    public int getThreshold() {
        return threshold;
    }

    public int getBrightness() {
        return brightness;
    }

    public String getProfile() {
        return profile;
    }

    public int getRotation() {
        return rotation;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getFlipMode() {
        return flipMode;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public int getTolerance() {
        return tolerance;
    }

    public String getTag() {
        return tag;
    }

    public int getLevel() {
        return level;
    }

    public int getTileSize() {
        return tileSize;
    }

    public int getMipLevel() {
        return mipLevel;
    }

    public String getLabel() {
        return label;
    }

    public int getZoom() {
        return zoom;
    }

    /**
     * Both this getter and getScaleY read the same scaleY field, so either name returns the same
     * number.
     */
    public int getScaleYValue() {
        return scaleY;
    }

    public int getScaleY() {
        return scaleY;
    }

    public int getMode() {
        return mode;
    }

    public boolean isForceRgb() {
        return forceRgb;
    }

    public boolean isSmooth() {
        return smooth;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isGrayscale() {
        return grayscale;
    }

    public boolean isFastPath() {
        return fastPath;
    }

    public boolean isDither() {
        return dither;
    }

    public int getHueShift() {
        return hueShift;
    }

    public boolean isInvert() {
        return invert;
    }

    public int getSaturation() {
        return saturation;
    }

    public String getCodec() {
        return codec;
    }

    public int getQuality() {
        return quality;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getLatency() {
        return latency;
    }

    public int getGamma() {
        return gamma;
    }

    public int getCropTop() {
        return cropTop;
    }

    /**
     * The getter returns the stored array itself, not a copy, so writes through the returned array
     * change what later calls see; the same holds for getCoefficients, getWeights and getKernel.
     */
    public int[] getPalette() {
        return palette;
    }

    public int getCropRight() {
        return cropRight;
    }

    public int getCropLeft() {
        return cropLeft;
    }

    public int[] getCoefficients() {
        return coefficients;
    }

    public int getStride() {
        return stride;
    }

    public int getAlignment() {
        return alignment;
    }

    public int getRetries() {
        return retries;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getSharpen() {
        return sharpen;
    }

    public int getChannelMode() {
        return channelMode;
    }

    public int[] getWeights() {
        return weights;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public int getChannels() {
        return channels;
    }

    public int[] getKernel() {
        return kernel;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getSampling() {
        return sampling;
    }
}
