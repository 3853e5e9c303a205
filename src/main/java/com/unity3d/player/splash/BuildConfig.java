package com.unity3d.player.splash;

/**
 * Automatically generated file. Do not modify!
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.unity3d.player.splash";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "major";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.2";
  public static final boolean DEBUG = false;
  public static final boolean LOG_CONFIG_ENABLE = false;
}
