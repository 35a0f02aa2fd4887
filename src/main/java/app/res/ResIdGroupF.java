package app.res;

/**
 * Holds four integer identifier constants, set once in a static initializer. The class is
 * abstract, so it cannot be instantiated itself.
 */
public abstract class ResIdGroupF {
    public static final int firstResId;
    public static final int secondResId;
    public static final int thirdResId;
    public static final int fourthResId;

    static {
        firstResId = 2131886113;
        secondResId = 2131886114;
        thirdResId = 2131886116;
        fourthResId = 2131886119;
    }
}
