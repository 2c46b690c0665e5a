package ru.bravania.sdk.bluetooth;

public final class R {

  private R() {}
}
