package ru.bravania.sdk.ble.lollipop;

public final class R {

  private R() {}
}
