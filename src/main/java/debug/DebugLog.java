package debug;

import android.util.Log;

/**
 * Debug output of the bitstream readers (app.bitstream): one line per call, to logcat.
 */
public final class DebugLog {
	private static final String TAG = "DebugLog";

	private DebugLog() {
	}

	public static void log(String message) {
		Log.d(TAG, message);
	}
}
