package pl.draribex.foapp.data;

/**
 * The data library's build constants, as the Android build generates them for this mobile app:
 * not a set-top box, launcher or ad-funded build.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "pl.draribex.foapp.data";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_STB = false;
  public static final boolean IS_LAUNCHER = false;
  public static final boolean IS_AVOD = false;
}
