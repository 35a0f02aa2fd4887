/*
 * A holder of layout and state flags with getters for every field and one setter, setLocked. All
 * other fields keep their Java defaults: 0, null or false. Because SettingsHolder returns a new,
 * unstored instance when it has none, a lock set on that instance is lost on the next lookup.
 */
package app.settings;

public class FlagSettings {
    private int priority;
    private int depth;
    private int shift;
    private int count;
    private int rank;
    private int extent;
    private int border;
    private int spacing;
    private int anchor;
    private int scale;
    private int offset;
    private int step;
    private int padding;
    private int mode;
    private int limit;
    private boolean visible;
    private boolean locked;
    private boolean ready;
    private String name;
    private String label;
    private int level;

    public int getVisible() {
        return level;
    }

    public int getAnchor() {
        return anchor;
    }

    public int getCount() {
        return count;
    }

    public int getPadding() {
        return padding;
    }

    public int getScale() {
        return scale;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getShift() {
        return shift;
    }

    public int getExtent() {
        return extent;
    }

    public String getLabel() {
        return label;
    }

    public int getLimit() {
        return limit;
    }

    public int getMode() {
        return mode;
    }

    public int getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public int getDepth() {
        return depth;
    }

    public int getBorder() {
        return border;
    }

    public int getPriority() {
        return priority;
    }

    public int getOffset() {
        return offset;
    }

    public int getStep() {
        return step;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * This is the only field here that callers can change after construction; every other value
     * stays at its default.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
