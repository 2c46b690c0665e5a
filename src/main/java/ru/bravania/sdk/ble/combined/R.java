package ru.bravania.sdk.ble.combined;

public final class R {

  private R() {}
}
