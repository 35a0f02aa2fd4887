package res;

import com.torvivex.justdating.R;

/** raw resources that lib.image reads, by the names it uses. */
public final class RawFiles {
    private RawFiles() {}

    public static final int japanStyleCurve = R.raw.image_curve_japan_style;
    public static final int lomoCurve = R.raw.image_curve_lomo;
    public static final int oldCurve = R.raw.image_curve_old;
    public static final int skinCurve = R.raw.image_curve_skin;
}
