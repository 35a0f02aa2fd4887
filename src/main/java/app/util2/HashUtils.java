package app.util2;

/** Hash code helper methods. */
public final class HashUtils {

    public static final HashUtils INSTANCE = new HashUtils();

    private HashUtils() {}

    /**
     * Combines an accumulated hash with a value and returns the new accumulated hash code.
     *
     * @param seed current accumulated hash
     * @param value next value to hash
     * @return updated accumulated hash code
     */
    public static final int combineHash(int seed, Object value) {
        // Standard 31-multiplier mix; null counts as 0. Overflow wraps silently, which is fine for
        // hashing.
        return (seed * 31) + (value != null ? value.hashCode() : 0);
    }
}
