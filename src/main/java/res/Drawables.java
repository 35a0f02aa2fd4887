package res;

import com.torvivex.justdating.R;

/** drawable resources that lib.image reads, by the names it uses. */
public final class Drawables {
    private Drawables() {}

    public static final int navigationBack = R.drawable.image_navigation_back;
    public static final int paintSizeButton = R.drawable.image_paint_size_button;
}
