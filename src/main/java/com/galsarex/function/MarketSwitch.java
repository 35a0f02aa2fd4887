/*
 * Answers which distribution channel the build targets, by comparing one static byte code against
 * fixed values. Only getMarketCode writes the field, so the code is 1 from the first query on.
 */
package com.galsarex.function;

public class MarketSwitch {
	private static byte MarketCode;

	// Market codes: 1 Google Play, 2 360, 4 WDJ, 8 QQ, 16 91, 32 HIAPK
	private static byte getMarketCode() {
		// Zero is the default of an unassigned static byte and is treated as unset, so it becomes
		// 1.
		if (MarketCode == 0) {
			MarketCode = 1;
		}
		return MarketCode;
	}

	public static final String TYPE_GOOGLE_PLAY = "gp";
	public static final String TYPE_360 = "360";
	public static final String TYPE_WDJ = "wdj";
	public static final String TYPE_QQ = "qq";
	public static final String TYPE_91 = "91";
	public static final String TYPE_HIAPK = "hiapk";

	public static boolean isGooglePlay() {
		return getMarketCode() == 1;
	}

	public static boolean is360() {
		return getMarketCode() == 2;
	}

	public static boolean isWDJ() {
		return getMarketCode() == 4;
	}

	public static boolean isQQ() {
		return getMarketCode() == 8;
	}

	public static boolean is91() {
		return getMarketCode() == 16;
	}

	public static boolean isHIAPK() {
		return getMarketCode() == 32;
	}
}
