package com.quavanor.mobile.agent;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.quavanor.mobile.agent";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "fdd";
  public static final int VERSION_CODE = 100121;
  public static final String VERSION_NAME = "10.8.0";
}
