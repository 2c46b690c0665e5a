package ru.bravania.lib.std.lifecycle.android;

public final class R {
    private R() {
    }
}
