/*
 * Reads an InputStream bit by bit, most significant bit first, with one byte of lookahead so the
 * end of the data can be detected; each bit read is counted and traced for subclasses.
 */
package app.bitstream;

import debug.BitTrace;

import java.io.IOException;
import java.io.InputStream;

public abstract class BitReader {
	/**
	 * Static, so it counts the bits read by every reader together.
	 */
	protected static int bitCount = 0;
	private InputStream input;
	private int currentByte;
	private int nextByte;
	int bitIndex;
	protected BitTrace trace = new BitTrace(50);

	public BitReader(InputStream is) throws IOException {
		input = is;
		currentByte = is.read();
		nextByte = is.read();
	}

	private void loadNextByte() throws IOException {
		currentByte = nextByte;
		nextByte = input.read();
		bitIndex = 0;
	}

	public boolean hasMoreBits() throws IOException {
		if (bitIndex == 8) loadNextByte();
		int mask = 1 << (7 - bitIndex);
		// True when the current bit is 1 and every later bit of the byte is 0; for example
		// bitIndex 5 on 0b00000100 gives mask 4 and a masked value of 4.
		boolean isLastBit = ((((mask << 1) - 1) & currentByte) == mask);

		return currentByte != -1 && (nextByte != -1 || !isLastBit);
	}

	public int readBit() throws IOException {
		if (bitIndex == 8) {
			loadNextByte();
			if (currentByte == -1) return -1;
		}

		int result = (currentByte >> (7 - bitIndex)) & 1;
		bitIndex++;

		trace.append(result == 0 ? '0' : '1');
		bitCount++;

		return result;
	}

	public long readBits(int numBits) throws IOException {
		if (numBits > 64)
			throw new IllegalArgumentException("Can not readByte more then 64 bit");

		long value = 0;
		for (int i = 0; i < numBits; i++)
			value = (value << 1) | readBit();

		return value;
	}

	public long readRemainingBits() throws IOException {
		return readBits(8 - bitIndex);
	}
}
