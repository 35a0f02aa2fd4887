package app.res;

/**
 * Holds three integer identifier constants, set once in a static initializer of an abstract holder
 * class.
 */
public abstract class ResIdGroupE {
    public static final int firstResId;
    public static final int secondResId;
    public static final int thirdResId;

    static {
        firstResId = 2131689478;
        secondResId = 2131689486;
        thirdResId = 2131689487;
    }
}
