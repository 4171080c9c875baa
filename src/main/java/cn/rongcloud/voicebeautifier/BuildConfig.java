package cn.rongcloud.voicebeautifier;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "cn.rongcloud.voicebeautifier";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "5.36.0";
}
