/*
 * Logs a long string at error level in 2000-character pieces, so each log call stays short.
 */
package app.util;

import android.util.Log;

/**
 * Log 輸出工具類別。
 */
public abstract class LogUtils {
    /**
     * 將長字串分割成多個部分來記錄日誌
     *
     * @param tag  記錄時的標籤
     * @param text 要記錄的長字串
     */
    public static void logLong(String tag, String text) {
        int max = 2000;
        int length = text.length();
        int start = 0;
        int end = max;

        for (int i = 0; i < 100; i++) {
            // 最後的字串
            if (length <= end) {
                Log.e(tag, text.substring(start, length));
                break;
                // 剩餘的字串還很長
            } else {
                // Non-final pieces get the loop index appended to the tag, such as tag0 and tag1;
                // at most 100 pieces are written.
                Log.e(tag + i, text.substring(start, end));
                start = end;
                end = end + max;
            }
        }
    }
}
