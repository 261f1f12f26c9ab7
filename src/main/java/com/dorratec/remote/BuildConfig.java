package com.dorratec.remote;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorratec.remote";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 16;
  public static final String VERSION_NAME = "1.0.1";
  public static final String COMMUNITY_URL = "https://community.vendor.example/";
  public static final boolean DEBUG_ENABLE = false;
  public static final String ENV = "prd";
  public static final String HOST = "https://api.vendor.example/v1/";
  public static final boolean LOG_ENABLE = false;
  public static final String PRIVACY_HOST = "https://pages.vendor.example/";
  public static final String SERVICE_HOST = "https://service.vendor.example/";
}
