/*
 * Gives callers a settings object of each kind without ever returning null. Four getters build a
 * new default object on each call while their field is null, without storing it. Only
 * getDimensions keeps the object it builds, so later calls return the same instance.
 */
package app.settings;

public class SettingsHolder {

    private DecodeSettings decodeSettings;
    private RequestSettings requestSettings;
    private DecodeOptions extraSettings;
    private FlagSettings flagSettings;
    private Dimensions dimensions;

    public DecodeSettings getDecodeSettings() {
        // The new object is not saved in the field, so each call returns a separate instance while
        // the field is null; the same pattern is used for request, extra and flag settings.
        return decodeSettings == null ? new DecodeSettings() : decodeSettings;
    }

    public RequestSettings getRequestSettings() {
        return requestSettings == null ? new RequestSettings() : requestSettings;
    }

    public DecodeOptions getExtraSettings() {
        return extraSettings == null ? new DecodeOptions() : extraSettings;
    }

    public FlagSettings getFlagSettings() {
        return flagSettings == null ? new FlagSettings() : flagSettings;
    }

    public Dimensions getDimensions() {
        // Unlike the other getters, this one stores the default it builds, so changes to the
        // returned Dimensions persist across calls.
        if (dimensions == null) {
            dimensions = Dimensions.createDefault();
        }
        return dimensions;
    }
}
