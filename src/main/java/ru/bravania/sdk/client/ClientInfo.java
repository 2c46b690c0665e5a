package ru.bravania.sdk.client;

/**
 * Every field is a plain String, version and network type included; no format is fixed here.
 * Declared in Java, so Kotlin code can both read the values as properties and implement them as
 * get functions.
 */
public interface ClientInfo {
    String getAppVersion();

    String getPhoneModel();

    String getOsVersion();

    String getOsType();

    String getTheme();

    String getNetworkType();

    String getLanguage();

    String getLocale();

    String getFlavor();
}
