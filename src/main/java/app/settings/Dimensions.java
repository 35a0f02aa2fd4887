/*
 * Holds a current size plus the size it started with, so callers can change width and height and
 * still read back the starting values.
 */
package app.settings;

import display.DisplaySize;

public class Dimensions {
    public int width;
    public int height;
    public int initialWidth;
    public int initialHeight;

    /**
     * Both pairs start equal, for example 1080 by 1920 for both the current and the initial size;
     * only the public width and height are expected to drift afterwards.
     */
    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
        initialWidth = width;
        initialHeight = height;
    }

    /**
     * The display size is read at call time, so a later change to DisplaySize is not reflected in
     * Dimensions objects built earlier.
     */
    public static Dimensions createDefault() {
        return new Dimensions(DisplaySize.width, DisplaySize.height);
    }
}
