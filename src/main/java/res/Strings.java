/*
 * Maps short constant names to the generated string resource ids the image editing code shows;
 * each resource name is the constant's name in snake case with an image_ prefix, so cropTitle
 * reads image_crop_title.
 */
package res;

import com.torvivex.justdating.R;

/** string resources that lib.image reads, by the names it uses. */
public final class Strings {
    /**
     * Only static constants; never instantiated.
     */
    private Strings() {}

    public static final int cropTitle = R.string.image_crop_title;
    public static final int exitCancel = R.string.image_exit_cancel;
    public static final int exitConfirm = R.string.image_exit_confirm;
    public static final int exitMessage = R.string.image_exit_message;
    public static final int exitTitle = R.string.image_exit_title;
    public static final int filterJapanStyle = R.string.image_filter_japan_style;
    public static final int filterLomo = R.string.image_filter_lomo;
    public static final int filterNone = R.string.image_filter_none;
    public static final int filterOld = R.string.image_filter_old;
    public static final int filterSkin = R.string.image_filter_skin;
    public static final int loadFailed = R.string.image_load_failed;
    public static final int saving = R.string.image_saving;
}
