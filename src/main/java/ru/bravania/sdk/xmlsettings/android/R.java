package ru.bravania.sdk.xmlsettings.android;

public final class R {
  private R() {
  }
}
