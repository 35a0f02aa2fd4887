package app.res2;

import com.torvivex.justdating.R;

/** Styleable attribute sets read by the custom views (index 0 of FRESCO_IMAGE_VIEW is its square flag). */
public final class StyleableIds {
    private StyleableIds() {}

    public static final int[] FRESCO_IMAGE_VIEW = R.styleable.FrescoImageView;
}
