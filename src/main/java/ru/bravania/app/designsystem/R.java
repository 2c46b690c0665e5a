package ru.bravania.app.designsystem;

public final class R {
  private R() {
  }
}
