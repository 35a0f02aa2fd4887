package app.res;

/**
 * Holds four integer identifier constants, set once in a static initializer. The class is
 * abstract, so it cannot be instantiated itself.
 */
public abstract class ResIdGroupB {
    public static final int firstResId;
    public static final int secondResId;
    public static final int thirdResId;
    public static final int fourthResId;

    static {
        firstResId = 2131231019;
        secondResId = 2131231142;
        thirdResId = 2131231145;
        fourthResId = 2131231915;
    }
}
