package ru.bravania.sdk.auth;

public final class R {
  private R() {
  }
}
