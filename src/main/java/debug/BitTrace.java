package debug;

/**
 * The last bits a bit reader read, as '0'/'1' characters, kept for its debug log line
 * (app.bitstream.BitReader appends each bit, ExpGolombReader prints and clears them).
 * Holds at most the capacity given; characters past it are dropped.
 */
public class BitTrace {
	private final char[] chars;
	private int count;

	public BitTrace(int capacity) {
		chars = new char[capacity];
	}

	public void append(char c) {
		if (count < chars.length) {
			chars[count++] = c;
		}
	}

	public int length() {
		return count;
	}

	public void clear() {
		count = 0;
	}

	@Override
	public String toString() {
		return new String(chars, 0, count);
	}
}
