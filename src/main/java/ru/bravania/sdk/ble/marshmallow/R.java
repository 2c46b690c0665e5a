package ru.bravania.sdk.ble.marshmallow;

public final class R {

  private R() {}
}
