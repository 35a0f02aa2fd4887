package com.galsarex.moudle;

import java.util.HashMap;

/**
 * The pick lists of the older profile editor (ProfileEditor): "height" 140 to 220 cm and "weight"
 * 35 to 100 kg, the lists the current editor (activity/profile/EditProfileActivity) offers. Each
 * list is a comma separated text; its "trans_" twin holds the values sent, at the same index: the
 * plain number, as the current editor sends it.
 */
public class IpartDictionary {

	public static HashMap<String, String> TextDB = new HashMap<String, String>();

	/**
	 * Fills TextDB once. The callers pass 3; there is one set of lists.
	 */
	public static void init(int which) {
		if (TextDB.size() > 0) {
			return;
		}
		TextDB.put("height", numbers(140, 220));
		TextDB.put("trans_height", numbers(140, 220));
		TextDB.put("weight", numbers(35, 100));
		TextDB.put("trans_weight", numbers(35, 100));
	}

	private static String numbers(int from, int to) {
		StringBuilder list = new StringBuilder();
		for (int i = from; i <= to; i++) {
			if (list.length() > 0) {
				list.append(",");
			}
			list.append(i);
		}
		return list.toString();
	}
}
