package ru.bravania.sdk.wearengine;

public final class R {
  private R() {
  }
}
