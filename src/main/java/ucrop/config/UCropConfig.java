/*
 * Build constants for the library: package name, build type, empty flavor and version code and
 * name, with DEBUG fixed to false.
 */
package ucrop.config;

public final class UCropConfig {
  public final static boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.yalantis.ucrop";

  @Deprecated
  public static final String LEGACY_PACKAGE_NAME = "com.yalantis.ucrop";

  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 25;
  public static final String VERSION_NAME = "2.2.5-non-native";
}
