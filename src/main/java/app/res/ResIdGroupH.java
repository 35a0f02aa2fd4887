package app.res;

/**
 * Holds a single integer identifier constant, set once in a static initializer.
 */
public abstract class ResIdGroupH {
    public static final int firstResId;

    static {
        firstResId = 2132017154;
    }
}
