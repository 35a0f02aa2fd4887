/*
 * Declares three-level logging by tag and message, with a throwable for errors.
 */
package app.log;

public interface Logger {

    void error(String tag, String msg, Throwable tr);
    void warn(String tag, String msg);
    void debug(String tag, String msg);

}
