package ru.bravania.lib.log.android;

public final class R {
    private R() { }

}
