package ru.bravania.lib.std.permissions.android;

public final class R {
    private R() {
    }
}
