package ru.bravania.lib.time.ntp.android;

public final class R {
    private R() {
    }
}
