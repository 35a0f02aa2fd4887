/*
 * Decodes named fields from a bitstream as fixed-width values, flags and Exp-Golomb codes, logging
 * each one with its position, its bits and its value.
 */
package app.bitstream;

import debug.DebugLog;

import java.io.IOException;
import java.io.InputStream;

/**
 * Unsigned
 * ===
 * number   binary   markers
 * 0        1        1
 * 1        010      0 1 0
 * 2        011      0 1 1
 * 3        00100    00 1 00
 * 4        00101    00 1 01
 * 5        00110    00 1 10
 * 6        00111    00 1 11
 * 7        0001000  000 1 000
 * 8        0001001  000 1 001
 * 9        0001010  000 1 010
 * <p>
 * Signed
 * ===
 * number   binary   markers
 * 0        1        1
 * 1        010      0 1 0
 * -1       011      0 1 1
 * 2        00100    00 1 00
 * -2       00101    00 1 01
 * 3        00110    00 1 10
 * -3       00111    00 1 11
 * 4        0001000  000 1 000
 * -4       0001001  000 1 001
 * 5        0001010  000 1 010
 * -5       0001011  000 1 011
 */
public class ExpGolombReader extends BitReader {
	public ExpGolombReader(InputStream is) throws IOException {
		super(is);
	}

	private int readExpGolombCode() throws IOException {
		int codeNum = 0;

		while (readBit() == 0)
			codeNum++;

		// Counts the leading zeros n, then returns 2^n - 1 plus the next n bits; for example 00101
		// gives n=2 and bits 01, so the result is 3 + 1 = 4.
		return codeNum > 0 ? (int) ((1 << codeNum) - 1 + readBits(codeNum)) : 0;
	}

	private void log(String constName, String value) {
		StringBuilder sb = new StringBuilder();
		// Bit position where the logged field began, since the trace holds only the bits read
		// since the last log.
		String loc = String.valueOf(bitCount - trace.length());
		int padding = 8 - loc.length();
		sb.append("@" + loc);
		for (int i = 0; i < padding; i++) sb.append(' ');
		sb.append(constName);

		// Pads so that the bit trace ends at column 100.
		int space = 100 - sb.length() - trace.length();
		for (int i = 0; i < space; i++)
			sb.append(' ');
		sb.append(trace).append(" (" + value + ")");
		trace.clear();
		DebugLog.log(sb.toString());
	}

	public boolean readFlag(String constName) throws IOException {
		boolean result = readBit() != 0;
		log(constName, result ? "1" : "0");

		return result;
	}

	public long readLoggedBits(int numBits, String name) throws IOException {
		long result = readBits(numBits);
		log(name, String.valueOf(result));

		return result;
	}

	public int readLoggedInt(int numBits, String name) throws IOException {
		return (int) readLoggedBits(numBits, name);
	}

	public int readSignedExpGolomb(String constName) throws IOException {
		int codeNum = readExpGolombCode();
		int sign = (codeNum & 0x1) == 0 ? 0 : 1;
		// Odd codes map to positive (k+1)/2 and even codes to -k/2; for example 3 gives 2 and 4
		// gives -2.
		codeNum = ((codeNum >> 1) + sign) * ((sign << 1) - 1);
		log(constName, String.valueOf(codeNum));
		return codeNum;
	}

	public int readUnsignedExpGolomb(String constName) throws IOException {
		int value = readExpGolombCode();
		log(constName, String.valueOf(value));
		return value;
	}

	public void skipBitAndAlign() throws IOException {
		readBit(); // skip
		// Reads nothing if the skipped bit ended a byte.
		readRemainingBits(); // reach byte alignment
	}
}
