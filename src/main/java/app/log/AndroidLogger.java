/*
 * Implements Logger by passing each level straight to android.util.Log with the same tag and
 * message, keeping no state.
 */
package app.log;

import android.util.Log;

public class AndroidLogger implements Logger {

    @Override
    public void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    @Override
    public void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    @Override
    public void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
