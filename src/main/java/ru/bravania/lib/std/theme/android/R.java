package ru.bravania.lib.std.theme.android;

public final class R {
    private R() {
    }
}
