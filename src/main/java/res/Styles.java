package res;

import com.torvivex.justdating.R;

/** style resources that lib.image reads, by the names it uses. */
public final class Styles {
    private Styles() {}

    public static final int dialogTheme = R.style.ImageDialogTheme;
}
