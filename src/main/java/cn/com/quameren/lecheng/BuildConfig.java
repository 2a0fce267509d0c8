package cn.com.quameren.lecheng;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.com.quameren.lecheng";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "LC";
  public static final int VERSION_CODE = 20151107;
  public static final String VERSION_NAME = "2.3.2";
}
