/*
 * Holds one filter option, pairing its display name and FilterType with a GPUImage filter and an
 * optional thumbnail that FilterManager fills and later recycles.
 */
package lib.image.processing.filter;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class FilterItem {
    private String name;
    /**
     * The NONE default is always replaced by the constructor argument.
     */
    private FilterManager.FilterType type = FilterManager.FilterType.NONE;
    private GPUImageFilter filter;
    private Bitmap thumbnail;

    public FilterItem(String name, GPUImageFilter imageFilter, FilterManager.FilterType type) {
        this.name = name;
        this.filter = imageFilter;
        this.type = type;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    public String getName() {
        return name;
    }

    public FilterManager.FilterType getType() {
        return type;
    }

    public void recycleThumbnail() {
        // Only a live thumbnail is recycled and cleared; one already recycled elsewhere stays
        // referenced.
        if (thumbnail != null && !thumbnail.isRecycled()) {
            thumbnail.recycle();
            thumbnail = null;
        }
    }

    public void setThumbnail(Bitmap bmp) {
        // Replaces the reference without recycling the previous bitmap.
        this.thumbnail = bmp;
    }
}
