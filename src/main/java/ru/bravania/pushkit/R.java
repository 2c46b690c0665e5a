package ru.bravania.pushkit;

public final class R {
    private R() {
    }
}
