package ru.bravania.speechwidget.google;

public final class R {
  private R() {
  }
}
