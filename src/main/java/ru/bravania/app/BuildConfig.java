package ru.bravania.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "ru.bravania.app";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "starlineGoogle";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "0.9";
  // Fields from product flavor: starline
  public static final String FLAVOR_app = "starline";
  // Fields from product flavor: google
  public static final String FLAVOR_market = "google";
}
