/*
 * Holds two integer identifier constants, set once in a static initializer.
 */
package app.res;

public abstract class ResIdGroupA {
    public static final int firstResId;
    public static final int secondResId;

    static {
        firstResId = 2131100463;
        secondResId = 2131100552;
    }
}
