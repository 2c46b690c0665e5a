package ru.rustore.sdk.remoteconfig;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "ru.rustore.sdk.remoteconfig";
  public static final String BUILD_TYPE = "release";
  public static final String SDK_VERSION = "10.0.0";
  
  public static final String SDK_NAME = "ru.rustore.sdk:remoteconfig";
  public static final String REMOTE_CONFIG_BACKEND_URL = "https://client-api.remote-config.rustore.ru/api/get";

  public static final Integer MIN_AVAILABLE_UPDATE_INTERVAL = 900;
}
