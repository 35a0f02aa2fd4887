/*
 * A lazily created singleton that builds the list of filter options and runs GPUImage to render
 * filtered bitmaps. Each lookup first calls initFilters if the list is null, so the list is built
 * on first use from whatever context is passed. Thumbnails are regenerated only when the image URI
 * changes, and full-size results are cached in ImageCache by filter type. release recycles the
 * thumbnails, drops the GPUImage and clears the static instance so the next getInstance starts
 * over.
 */
package lib.image.processing.filter;

import util.ImageCache;
import util.ImageUtils;

import res.RawFiles;
import res.Strings;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;

public class FilterManager {
    public enum FilterType {
        NONE,
        SKIN,
        LOMO,
        LIGHT,
        SUNLIGHT,
        PENCIL,
        CRAYON,
        JAPAN_STYLE,
        OLD
    }

    /**
     * Created on the first getInstance call and set back to null by release.
     */
    private static FilterManager instance;

    private List<FilterItem> filterItems;
    private GPUImage gpuImage;
    /**
     * URI the current thumbnails were made from; null means none have been made yet.
     */
    private Uri lastImageUri;
    private final int previewSize = 360;

    private FilterManager() {
    }

    private GPUImageFilter createToneCurveFilter(Context ctx, int fileRes) {
        GPUImageToneCurveFilter result = new GPUImageToneCurveFilter();
        // The tone curve is read from a raw resource stream.
        result.setFromCurveFileInputStream(ctx.getResources().openRawResource(fileRes));
        return result;
    }

    private FilterItem createFilterItem(Context ctx, int stringRes, int toneCurveFile, FilterType type) {
        // The single tone-curve filter is wrapped in a filter group.
        GPUImageFilterGroup imageFilter = new GPUImageFilterGroup();
        imageFilter.addFilter(createToneCurveFilter(ctx, toneCurveFile));
        return new FilterItem(ctx.getString(stringRes), imageFilter, type);
    }

    public static FilterManager getInstance() {
        if (instance == null) {
            instance = new FilterManager();
        }
        return instance;
    }

    public void release() {
        if (filterItems != null) {
            for (FilterItem item : filterItems) {
                item.recycleThumbnail();
            }
            filterItems.clear();
        }
        gpuImage = null;
        // Callers still holding the old manager keep an object whose list is now empty.
        instance = null;
    }


    public void initFilters(Context context) {
        // List order fixes the indices used by getTypeAt and indexOfType: NONE 0, SKIN 1, LOMO 2,
        // JAPAN_STYLE 3, OLD 4. LIGHT, SUNLIGHT, PENCIL and CRAYON get no item.
        filterItems = new ArrayList<FilterItem>();
        filterItems.add(new FilterItem(context.getString(Strings.filterNone),
                new GPUImageFilter(),
                FilterType.NONE));
        filterItems.add(createFilterItem(context, Strings.filterSkin, RawFiles.skinCurve, FilterType.SKIN));
        filterItems.add(createFilterItem(context, Strings.filterLomo, RawFiles.lomoCurve, FilterType.LOMO));
        filterItems.add(createFilterItem(context, Strings.filterJapanStyle, RawFiles.japanStyleCurve, FilterType.JAPAN_STYLE));
        filterItems.add(createFilterItem(context, Strings.filterOld, RawFiles.oldCurve, FilterType.OLD));
    }


    public Bitmap applyFilter(Context context, Bitmap source, GPUImageFilter filter) {
        if (gpuImage == null) {
            // One GPUImage is created on first use and reused for every later render, with
            // center-crop scaling.
            gpuImage = new GPUImage(context);
            gpuImage.setScaleType(GPUImage.ScaleType.CENTER_CROP);
        }
        gpuImage.setFilter(filter);
        return gpuImage.getBitmapWithFilterApplied(source);
    }

    public Bitmap getFilteredBitmap(Context context, Bitmap bitmap, final FilterType type) {
        // The key depends only on the type, for example FilterLOMOPhoto, so a cached result is
        // returned whatever bitmap later calls pass.
        final String KEY = "Filter" + type.name() + "Photo";
        if (ImageCache.getInstance().contains(KEY)) {
            return ImageCache.getInstance().get(KEY);
        } else {
            Bitmap bmp = applyFilter(context, bitmap, getFilter(context, type));
            ImageCache.getInstance().put(KEY, bmp);
            return bmp;
        }
    }

    public List getPreviews(Context context, Bitmap bitmap) {
        if (filterItems == null) {
            initFilters(context);
        }
        if (bitmap != null) {
            float density = context.getResources().getDisplayMetrics().density;
            // Thumbnails are 72dp square; at density 2 that is 144 x 144 px, scaled without
            // keeping the aspect ratio.
            int size = (int) (density * 72.0f);
            Bitmap source = Bitmap.createScaledBitmap(bitmap, size, size, false);
            // Every item's thumbnail is overwritten, and earlier bitmaps are not recycled here.
            for (FilterItem item : filterItems) {
                item.setThumbnail(applyFilter(context, source, item.getFilter()));
            }
        }
        return filterItems;
    }

    public List loadPreviews(Context context, Uri uri) {
        if (filterItems == null) {
            initFilters(context);
        }

        // Thumbnails are rebuilt only for a different URI; the same URI returns the existing list
        // untouched.
        if (lastImageUri == null || !lastImageUri.equals(uri)) {
            float density = context.getResources().getDisplayMetrics().density;
            // 48dp square source; at density 3 that is 144 x 144 px.
            int size = (int) (density * 48.0f);
            Bitmap source = ImageUtils.decodeBitmap(context, uri, size, size);
            for (FilterItem item : filterItems) {
                item.setThumbnail(applyFilter(context, source, item.getFilter()));
            }
            lastImageUri = uri;
        }
        return filterItems;
    }

    public GPUImageFilter getFilter(Context context, FilterType type) {
        if (filterItems == null) {
            initFilters(context);
        }
        for (FilterItem item : filterItems) {
            if (item.getType().equals(type)) {
                return item.getFilter();
            }
        }
        // Types with no item, such as PENCIL, fall back to a plain GPUImageFilter.
        return new GPUImageFilter();
    }

    public FilterType getTypeAt(Context context, int index) {
        if (filterItems == null) {
            initFilters(context);
        }
        // An index at or past the end gives NONE; a negative index reaches get and throws
        // IndexOutOfBoundsException.
        if (index < filterItems.size()) {
            return filterItems.get(index).getType();
        }
        return FilterType.NONE;
    }

    public int indexOfType(Context context, FilterType type) {
        if (filterItems == null) {
            initFilters(context);
        }
        for (int i = 0; i < filterItems.size(); i++) {
            if (filterItems.get(i).getType().equals(type)) {
                return i;
            }
        }
        // An unmatched type gives 0, the index of the NONE item.
        return 0;
    }
}
