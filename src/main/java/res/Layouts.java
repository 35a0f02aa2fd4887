package res;

import com.torvivex.justdating.R;

/** layout resources that lib.image reads, by the names it uses. */
public final class Layouts {
    private Layouts() {}

    public static final int activityCrop = R.layout.activity_crop;
    public static final int activityPhotoEditor = R.layout.activity_photo_editor;
    public static final int activityPhotoProcessing = R.layout.activity_photo_processing;
}
