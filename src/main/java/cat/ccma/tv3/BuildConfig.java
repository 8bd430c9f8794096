package cat.ccma.tv3;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.catradio.iCatFM";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "iCat";
  public static final int VERSION_CODE = 2024052416;
  public static final String VERSION_NAME = "3.3.5";
}
