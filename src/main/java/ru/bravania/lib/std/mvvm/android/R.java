package ru.bravania.lib.std.mvvm.android;

public final class R {
    private R() {
    }
}
