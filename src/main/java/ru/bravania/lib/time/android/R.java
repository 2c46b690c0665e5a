package ru.bravania.lib.time.android;

public final class R {
    private R() {
    }
}
