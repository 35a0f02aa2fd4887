package res;

import com.torvivex.justdating.R;

/** color resources that lib.image reads, by the names it uses. */
public final class Colors {
    private Colors() {}

    public static final int titleText = R.color.image_title_text;
    public static final int toolbarBackground = R.color.image_toolbar_background;
}
