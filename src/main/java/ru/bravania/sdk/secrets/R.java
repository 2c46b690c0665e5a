package ru.bravania.sdk.secrets;

public final class R {
  private R() { }
}
