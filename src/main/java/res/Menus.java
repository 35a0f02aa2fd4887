package res;

import com.torvivex.justdating.R;

/** menu resources that lib.image reads, by the names it uses. */
public final class Menus {
    private Menus() {}

    public static final int crop = R.menu.image_crop;
    public static final int photoEditor = R.menu.image_photo_editor;
}
