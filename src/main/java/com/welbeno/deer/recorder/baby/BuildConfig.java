package com.welbeno.deer.recorder.baby;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.welbeno.deer.recorder.baby";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "1.2.1";
  public static final boolean PRINT_LOG = false;
}
