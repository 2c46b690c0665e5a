package ru.bravania.app.feature.profile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ru.bravania.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "starlineGoogle";
  public static final String FLAVOR_app = "starline";
  public static final String FLAVOR_market = "google";
}
