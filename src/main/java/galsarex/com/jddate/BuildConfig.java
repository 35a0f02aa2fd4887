package galsarex.com.jddate;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.torvivex.justdating";
  public static final int VERSION_CODE = 213;
  public static final String VERSION_NAME = "4.4.1";
}
