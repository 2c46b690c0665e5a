package ru.bravania.lib.std.locale.android;

public final class R {
    private R() {
    }
}
