package ru.bravania.app.feature.installed;

public final class R {
  private R() {
  }
}
